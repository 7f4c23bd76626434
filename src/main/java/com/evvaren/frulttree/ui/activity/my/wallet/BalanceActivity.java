/*
 * Shows the user's balance. It first uses the User parcelable passed in the intent, then a fresh
 * UserAPI.getUserInfo call on each onResume, which also replaces user. All four click targets
 * share onViewClicked: back finishes, tv_excharge opens ExchargeActivity with user, tv_withdraw
 * shows WithdrawStyleFragment with user in its arguments, and tv_bill opens BillActivity in BILL
 * mode.
 */
package com.evvaren.frulttree.ui.activity.my.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.type.DetailType;
import com.evvaren.frulttree.bean.user.User;
import com.evvaren.frulttree.bean.user.UserResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.fragment.WithdrawStyleFragment;
import com.evvaren.frulttree.utils.MyUtils;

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
     * Set from the intent in initView and replaced by each successful getBalance; the tv_excharge
     * and tv_withdraw branches read it.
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
        // Shows the amount that came with the intent until the network refresh in onResume
        // replaces it.
        tvBalanceMoney.setText(MyUtils.getMoney(BalanceActivity.this, user.getAccount()));
    }

    @Override
    public void initData() {
    }

    private void getBalance() {
        UserAPI.getUserInfo(new BaseUICallBack<UserResponse>(UserResponse.class) {
            @Override
            public void success(UserResponse response) {
                user = response.getData().getUser();
                tvBalanceMoney.setText(MyUtils.getMoney(BalanceActivity.this, user.getAccount()));
            }
        });
    }

    @Override
    protected void onResume() {
        // onResume also follows initView on first start, so the balance is fetched on opening and
        // again each time the screen returns to the front, e.g. after the withdraw dialog's flow
        // or ExchargeActivity.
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
                Bundle bundle = new Bundle();
                bundle.putParcelable("", user);
                openActivity(ExchargeActivity.class, user);
                break;
            case R.id.tv_withdraw:
                // The dialog gets user through setArguments, taking whichever copy getBalance
                // stored last.
                WithdrawStyleFragment mFragment = new WithdrawStyleFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("", user);
                mFragment.setArguments(bundle1);
                mFragment.show(getFragmentManager(), "withdraw");
                break;
            case R.id.tv_bill:
                // BillActivity compares its type extra with DetailType.BILL and loads the money
                // record list.
                MyUtils.openActivity(this, BillActivity.class, DetailType.BILL);
                break;
        }
    }
}
