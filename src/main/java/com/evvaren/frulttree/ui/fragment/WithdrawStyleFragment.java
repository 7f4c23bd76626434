/*
 * Offers a choice of withdrawal method in a dialog and opens the withdrawal screen with the chosen
 * method. Tapping the top view only dismisses. Each of the three method views calls withdraw with
 * its WithdrawType constant, which forwards the user from the fragment arguments together with
 * that constant and then closes the dialog. Unlike the presentation dialog, this extends the
 * framework DialogFragment, so it is shown through the framework FragmentManager.
 */
package com.evvaren.frulttree.ui.fragment;

import android.app.DialogFragment;
import android.content.Intent;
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
import com.evvaren.frulttree.bean.type.WithdrawType;
import com.evvaren.frulttree.bean.user.User;
import com.evvaren.frulttree.ui.activity.my.wallet.WithdrawActivity;

/**
 * 提现方式对话框：银行卡、支付宝、微信
 */

public class WithdrawStyleFragment extends DialogFragment {
    @BindView(R.id.tv_withdraw_bank)
    TextView tvWithdrawBank;
    @BindView(R.id.tv_withdraw_alipay)
    TextView tvWithdrawAlipay;
    @BindView(R.id.tv_withdraw_wechat)
    TextView tvWithdrawWechat;
    @BindView(R.id.view_top)
    View viewTop;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Color 0 is transparent, leaving only the layout's own background visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_withdraw_style, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.view_top, R.id.tv_withdraw_bank, R.id.tv_withdraw_alipay, R.id.tv_withdraw_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The top view acts as a dismiss area: tapping it closes the dialog and starts no
            // activity.
            case R.id.view_top:
                dismiss();
                break;
            case R.id.tv_withdraw_bank:
                withdraw(WithdrawType.WITHDRAW_BANK);
                break;
            case R.id.tv_withdraw_alipay:
                withdraw(WithdrawType.WITHDRAW_ALIPAY);
                break;
            case R.id.tv_withdraw_wechat:
                withdraw(WithdrawType.WITHDRAW_WECHAT);
                break;
        }
    }

    /**
     * 打开提现页面，带上用户（key为""）和提现方式（key为"type"：0银行卡、1支付宝、2微信）
     */
    private void withdraw(int type) {
        // The user is read from the arguments again on every call rather than cached; a missing
        // argument gives a null extra.
        User user = getArguments().getParcelable("");
        Intent intent = new Intent(getActivity(), WithdrawActivity.class);
        intent.putExtra("", user);
        intent.putExtra("type", type);
        startActivity(intent);
        dismiss();
    }
}
