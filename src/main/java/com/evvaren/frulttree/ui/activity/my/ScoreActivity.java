/*
 * Shows the user's points balance and a paged grid of coupons that can be claimed, inside a
 * pull-to-refresh layout. initView reads the cached user, wires the refresh layout and adapter,
 * and loads page 1. The field current is the page cursor shared by every path: onRefresh and a
 * successful claim set it to 1, onLoadMore raises it, and the reply handler in getCouponList reads
 * it to choose between replacing and appending. Claiming a coupon goes through a confirm dialog,
 * then reloads page 1 and refetches the user so the balance and the cached account stay in step.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.CouponAPI;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.type.DetailType;
import com.evvaren.frulttree.bean.user.CouponResponse;
import com.evvaren.frulttree.bean.user.User;
import com.evvaren.frulttree.bean.user.UserResponse;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.activity.my.wallet.BillActivity;
import com.evvaren.frulttree.ui.adapter.ExchargeAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 积分兑换
 *
 */

public class ScoreActivity extends BaseActivity {


    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_score_detail)
    TextView tvScoreDetail;
    @BindView(R.id.lv_exchange)
    RecyclerView lvExchange;
    @BindView(R.id.smart_excharge)
    SmartRefreshLayout smartExcharge;
    private User user;
    ExchargeAdapter adapter;
    /**
     * Page cursor sent with each list request and read again when the reply arrives; it starts at
     * 1, and a failed request with it above 1 subtracts 1.
     */
    private int current = 1;

    @Override
    public void initView() {
        // The balance comes from the user held by AuthManager when the screen opens; afterwards
        // only a successful claim updates it.
        user = AuthManager.geteAuth().getUser().getUser();
        // The balance is cast to int, which drops any fraction, so 120.7 shows as 120.
        tvScore.setText(""+(int)user.getIntegralAccount());
        setCenterTitle("积分兑换");
        RefreshUtils.initGrid(this,lvExchange);
        MyUtils.pull(smartExcharge,this);
        lvExchange.setFocusable(false);
        smartExcharge.setRefreshHeader(new ClassicsHeader(this));
        // Pull and load-more gestures are routed to this activity's own onRefresh and onLoadMore
        // overrides.
        smartExcharge.setOnRefreshLoadMoreListener(this);
        adapter = new ExchargeAdapter();
        lvExchange.setAdapter(adapter);
        // A coupon tap only opens the dialog; getCoupon runs with that coupon's id only when the
        // right-hand confirm button is pressed.
        adapter.setOnClickListener(coupon ->  ConfirmDialog.showDialog(this, "温馨提示", "您确定领取该优惠券吗?", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {
                getCoupon(coupon.getId());
            }
        }));
        // First load, with current still at 1 so the adapter's list is replaced.
        getCouponList();
    }

    private void getCouponList() {
        // Paired with hideProgress in onFinish.
        showProgress();
        CouponAPI.getCouponList(current, new BaseUICallBack<CouponResponse>(CouponResponse.class) {
            @Override
            public void onRequestFail(Object data) {
                super.onRequestFail(data);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (current > 1) {
                    current--;
                }
            }

            @Override
            public void success(CouponResponse response) {
                // A reply with no data or no records leaves the list and the no-more flag as they
                // were.
                if (response.getData()==null||response.getData().getRecords()==null){
                    return;
                }
                if (current == 1){
                    adapter.setNewData(response.getData().getRecords());
                 }else {
                    // For later pages, if the pages before this one already reach the total, no
                    // more data is flagged and this reply's records are not added. For example,
                    // current 3 and total 30 gives 2*15 = 30 >= 30, so nothing is added; with
                    // total 31 the records are appended.
                    if ((current-1)*15>=response.getData().getTotal()){
                        smartExcharge.setNoMoreData(true);
                    }else {
                        adapter.addData(response.getData().getRecords());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
                // Both calls are made because the same request can be started by either a refresh
                // or a load-more, and each indicator must be stopped.
                smartExcharge.finishLoadMore();
                smartExcharge.finishRefresh();
            }
        });

    }

    public void getCoupon(int id) {
        CouponAPI.getCoupon(id, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                mToast("领取成功");
                // Reloads from page 1 so the list is replaced rather than appended to.
                current = 1;
                getCouponList();
                // The user is refetched so that both the AuthManager copy and the balance text
                // reflect the claim; this request is sent alongside the list reload, not after it.
                UserAPI.getUserInfo(new BaseUICallBack<UserResponse>(UserResponse.class) {
                    @Override
                    public void success(UserResponse response) {
                        AuthManager.updateUser(ScoreActivity.this, response.getData());
                        tvScore.setText(""+(int)response.getData().getUser().getIntegralAccount());
                    }
                });

            }
        });
    }

    @Override
    public void initData() {


    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        current = 1;
        getCouponList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Incremented before the request, and rolled back if it fails.
        current++;
        getCouponList();
    }

    @OnClick(R.id.tv_score_detail)
    public void onViewClicked() {
        // Opens BillActivity with DetailType.SCORE as the detail type.
        MyUtils.openActivity(this,BillActivity.class,DetailType.SCORE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_score;
    }
}
