/*
 * Collects a text remark in a dialog and publishes it on RxBus as a RemarkBean, so any subscriber
 * receives it without a reference to this fragment. The view is inflated and bound in
 * onCreateView, sized in onViewCreated and unbound in onDestroyView. The close icon dismisses the
 * dialog. The commit text rejects empty input with a toast, and otherwise posts the remark and
 * dismisses.
 */
package com.cq.hifrult.ui.fragment.goods;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cq.hifrult.R;
import com.cq.hifrult.bus.RemarkBean;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RxBus;
import com.cq.hifrult.utils.ToastUtil;

public class RemarkFragment extends DialogFragment {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_remark_commit)
    TextView tvRemarkCommit;
    @BindView(R.id.ll_pop)
    LinearLayout llPop;
    Unbinder unbinder;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The null-parent inflate dropped the XML sizing, so the width comes from
        // MyUtils.getScreenWith and the height stays MATCH_PARENT.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.width = MyUtils.getScreenWith(getActivity());
        llPop.setLayoutParams(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is non-null only when the fragment is shown as a dialog.
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_remark, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_close, R.id.tv_remark_commit})
    public void onViewClicked(View view) {
        // The keyboard is hidden first for both buttons, so it does not stay up after the dialog
        // closes.
        MyUtils.hideKeyboard(view);
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_remark_commit:
                // isEmpty rejects only a zero-length string, so a remark made of spaces passes and
                // is posted.
                if (TextUtils.isEmpty(etRemark.getText().toString())) {
                    ToastUtil.showShortToast("请填写备注");
                } else {
                    // The remark is posted before dismiss, while etRemark is still bound; after
                    // onDestroyView unbinds, that field is null.
                    RxBus.getDefault().post(new RemarkBean(etRemark.getText().toString()));
                    dismiss();
                }
                break;
        }
    }
}
