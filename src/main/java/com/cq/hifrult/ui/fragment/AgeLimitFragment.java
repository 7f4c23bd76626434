/*
 * A dialog that lists the GoodsSizeBean options passed in its arguments, lets the user check
 * exactly one of them, and on confirm posts the chosen bean on the default RxBus before closing.
 * The current choice lives in `bean`, which only the item-click handler sets. Confirming with
 * nothing chosen shows a toast and keeps the dialog open. Views are bound through ButterKnife in
 * onCreateView and unbound in onDestroyView.
 */
package com.cq.hifrult.ui.fragment;

import android.graphics.Color;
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

import com.cq.hifrult.R;
import com.cq.hifrult.bean.tree.GoodsSizeBean;
import com.cq.hifrult.ui.adapter.TreeKindAdapter;
import com.cq.hifrult.utils.RefreshUtils;
import com.cq.hifrult.utils.RxBus;
import com.cq.hifrult.utils.ToastUtil;

import java.util.List;

public class AgeLimitFragment extends DialogFragment {

    @BindView(R.id.lv_tree_kind)
    RecyclerView lvTreeKind;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    Unbinder unbinder;
    GoodsSizeBean bean;
    List<GoodsSizeBean> list;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background means only the layout's own drawing is visible around
        // the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_age_limit, null);

        // Keep the Unbinder so onDestroyView can release the bound view references.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The caller must have put a parcelable list under this same key, or the list will be null
        // and the click loop below fails.
        list = getArguments().getParcelableArrayList("");
        RefreshUtils.initList(getActivity(), lvTreeKind, 1, R.color.bg_grey);
        TreeKindAdapter adapter = new TreeKindAdapter();
       lvTreeKind.setAdapter(adapter);
        adapter.replaceData(list);

        adapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> {
            // Single selection: every flag is reset except the clicked index. For example,
            // clicking index 2 of four items leaves only item 2 checked.
            for (int j = 0; j < list.size(); j++) {
                if (j == i) {
                    list.get(j).setCheck(true);
                } else {
                    list.get(j).setCheck(false);
                }
            }
            // Refresh every row, since any row's check flag may have changed.
            adapter.notifyDataSetChanged();
            // Remember the chosen item so the confirm button can post it.
            bean=list.get(i);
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
                // Confirm is refused until an item has been clicked at least once.
                if (bean == null) {
                    ToastUtil.showShortToast("请选择年限");
                    return;
                }
                // Subscribers to GoodsSizeBean on the bus receive the chosen item.
                RxBus.getDefault().post(bean);
                dismiss();
                break;
        }
    }

}
