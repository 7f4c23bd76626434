/*
 * Dialog that shows a single-choice list of GoodsSizeBean items passed in through its arguments,
 * and posts the chosen item on the RxBus when confirmed. onViewCreated reads the list, gives it to
 * a TreeKindAdapter, and remembers each clicked item in bean. The confirm button shows a short
 * toast and stays open until bean is set; cancel only dismisses. ButterKnife binds the views in
 * onCreateView and releases them in onDestroyView.
 */
package com.evvaren.frulttree.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.tree.GoodsSizeBean;
import com.evvaren.frulttree.ui.adapter.TreeKindAdapter;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.utils.ToastUtil;

import java.util.List;

public class AgeLimitFragment extends DialogFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    List<GoodsSizeBean> list;
    @BindView(R.id.lv_tree_kind)
    RecyclerView lvTreeKind;
    GoodsSizeBean bean;
    
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        // ColorDrawable(0) is fully transparent, so the dialog window draws no default background
        // behind the inflated layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_age_limit, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    
    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Whoever shows this dialog must put the list in its arguments under this same key.
        list = getArguments().getParcelableArrayList("");
    
        RefreshUtils.initList(getActivity(), lvTreeKind, 1, R.color.bg_grey);
        final TreeKindAdapter adapter = new TreeKindAdapter();
        lvTreeKind.setAdapter(adapter);
        adapter.replaceData(list);
        // Single selection: every item is unchecked except the clicked one. For example, clicking
        // position 2 of 4 leaves only index 2 checked, and then the whole list is redrawn.
        adapter.setOnItemClickListener((baseQuickAdapter, view1, position) -> {
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(i).setCheck(true);
                } else {
                    list.get(i).setCheck(false);
                }
            }
            adapter.notifyDataSetChanged();
            // bean holds the last clicked item and stays null until a click, which the confirm
            // branch checks.
            bean = list.get(position);
        });
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    
    @OnClick({R.id.tv_cancle, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_sure:
                if (bean == null) {
                    ToastUtil.showShortToast("请选择年限");
                    return;
                }
                // The selection goes out on the default bus before the dialog closes, so listeners
                // for GoodsSizeBean receive it.
                RxBus.getDefault().post(bean);
                dismiss();
                break;
        }
    }
}
