/*
 * Shows the wallet balance and leads to the recharge, withdrawal and bill screens. The User passed
 * in the intent supplies the first figure. On every onResume, getBalance fetches the user again
 * and replaces both the user field and the shown amount, so the figure is current after the user
 * returns from another screen. The click handlers read user when they run, so they pass on the
 * most recently fetched copy.
 */
package com.cq.hifrult.ui.activity.my.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.api.UserAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.user.User;
import com.cq.hifrult.bean.user.UserResponse;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.fragment.WithdrawStyleFragment;
import com.cq.hifrult.utils.MyUtils;

/**
 * 钱包余额
 */
public class BalanceActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_excharge)
    TextView tvExcharge;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_bill)
    TextView tvBill;
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    /**
     * Starts as the parcelable from the intent and is replaced by each successful getUserInfo
     * response.
     */
    User user;

    @Override
    protected int getLayout() {
        return R.layout.activity_balance;
    }

    @Override
    public void initView() {
        hideTitleBar();
        setTitleBarColor(R.color.green_light);
        user = getIntent().getParcelableExtra("");
        // Reads the extra without a check, so the launching intent must carry a User.
        tvBalanceMoney.setText(MyUtils.getMoney(this, user.getAccount()));//余额
    }

    @Override
    public void initData() {

    }

    private void getBalance(){
        UserAPI.getUserInfo(new BaseUICallBack<UserResponse>(UserResponse.class) {
            @Override
            public void success(UserResponse response) {
                user=response.getData().getUser();
                tvBalanceMoney.setText(MyUtils.getMoney(BalanceActivity.this,user.getAccount()));//余额
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBalance();
    }

    @OnClick({R.id.iv_back, R.id.tv_excharge, R.id.tv_withdraw, R.id.tv_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_excharge:
                Bundle bundle=new Bundle();
                bundle.putParcelable("",user);
                openActivity(ExchargeActivity.class,user);
                break;
            case R.id.tv_withdraw://提现
                // Opens withdrawal as a dialog fragment over this screen and passes the current
                // user in its arguments.
                WithdrawStyleFragment fragment = new WithdrawStyleFragment();
                Bundle bundle1=new Bundle();
                bundle1.putParcelable("",user);
                fragment.setArguments(bundle1);
                fragment.show(getFragmentManager(),"withdraw");
                break;
            case R.id.tv_bill:
                MyUtils.openActivity(this,BillActivity.class,1);
                break;
        }
    }
}
