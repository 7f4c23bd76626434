/*
 * A dialog that reuses the withdraw-method layout as a top-up picker. onViewCreated relabels the
 * title and the first two options, and hides the bank option and its divider. Tapping Alipay or
 * WeChat posts a PayTypeBus on RxBus and closes the dialog, so the choice reaches any screen that
 * subscribes. Tapping the top area closes the dialog without posting anything. Views are bound in
 * onCreateView and unbound in onDestroyView.
 */
package com.cq.hifrult.ui.fragment;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cq.hifrult.R;
import com.cq.hifrult.bus.PayTypeBus;
import com.cq.hifrult.utils.RxBus;

public class ExchargeStyleFragment extends DialogFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_withdraw_alipay)
    TextView tvWithdrawAlipay;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_withdraw_wechat)
    TextView tvWithdrawWechat;
    @BindView(R.id.tv_withdraw_bank)
    TextView tvWithdrawBank;
    @BindView(R.id.view_top)
    View viewTop;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background (color 0) lets only the layout's own drawing show, with
        // no default dialog frame behind it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Inflated without a parent, so layout params on the XML root are not applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_withdraw_style, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvStyle.setText("选择充值方式");
        tvWithdrawAlipay.setText("支付宝充值");
        tvWithdrawWechat.setText("微信充值");
        viewLine.setVisibility(View.GONE);
        tvWithdrawBank.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here clears the bound fields once the view is gone; ButterKnife's unbind
        // throws if it is called twice.
        unbinder.unbind();
    }

    @OnClick({R.id.view_top, R.id.tv_withdraw_bank, R.id.tv_withdraw_alipay, R.id.tv_withdraw_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_top:
                dismiss();
                break;
            case R.id.tv_withdraw_alipay:
                // 0 = Alipay
                RxBus.getDefault().post(new PayTypeBus(0));
                dismiss();
                break;
            case R.id.tv_withdraw_wechat:
                // 1 = WeChat
                RxBus.getDefault().post(new PayTypeBus(1));
                dismiss();
                break;
            // The bank option is hidden in onViewCreated; if shown, it would only close the dialog
            // without posting a type.
            case R.id.tv_withdraw_bank:
                dismiss();
                break;
        }
    }
}
