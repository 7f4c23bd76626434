/*
 * Dialog for choosing a recharge method, reusing the withdraw-style layout with relabelled rows
 * and the bank row and its divider hidden. The alipay row posts PayTypeBus(0) and the wechat row
 * posts PayTypeBus(1); the top area and bank row only dismiss.
 */
package com.evvaren.frulttree.ui.fragment;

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

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bus.PayTypeBus;
import com.evvaren.frulttree.utils.RxBus;

/**
 * 充值方式对话框
 */

public class ExchargeStyleFragment extends DialogFragment {
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_withdraw_bank)
    TextView tvWithdrawBank;
    @BindView(R.id.tv_withdraw_alipay)
    TextView tvWithdrawAlipay;
    @BindView(R.id.tv_withdraw_wechat)
    TextView tvWithdrawWechat;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_top)
    View viewTop;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Transparent window background, so only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_withdraw_style, null);
        // The unbinder is kept so onDestroyView can release the bindings.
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
        unbinder.unbind();
    }

    @OnClick({R.id.view_top, R.id.tv_withdraw_bank, R.id.tv_withdraw_alipay, R.id.tv_withdraw_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The top area closes the dialog without posting a choice.
            case R.id.view_top:
                dismiss();
                break;
            case R.id.tv_withdraw_bank:
                dismiss();
                break;
            case R.id.tv_withdraw_alipay:
                RxBus.getDefault().post(new PayTypeBus(0));
                dismiss();
                break;
            case R.id.tv_withdraw_wechat:
                RxBus.getDefault().post(new PayTypeBus(1));
                dismiss();
                break;
        }
    }
}
