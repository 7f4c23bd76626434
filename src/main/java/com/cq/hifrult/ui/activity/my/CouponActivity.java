/*
 * Shows the user's coupons. initView reads three intent extras, and initData chooses a request by
 * money: zero loads every coupon the user holds, and any other amount loads the coupons usable for
 * shopId at that amount. Each reply installs a new CouponAdapter. In the usable-coupon list, when
 * the screen was opened for an order, tapping a coupon returns it in the result intent and closes
 * the screen. Pull-to-refresh reruns initData, and load-more is switched off.
 */
package com.cq.hifrult.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cq.hifrult.R;
import com.cq.hifrult.api.CouponAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.user.UserCouponResponse;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.CouponAdapter;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class CouponActivity extends BaseActivity {


    @BindView(R.id.smart_coupon)
    SmartRefreshLayout smartCoupon;
    @BindView(R.id.lv_coupon)
    RecyclerView lvCoupon;
    /**
     * Only the usable-coupon list checks this flag. The full list sets no click listener at all.
     */
    boolean isOrder = false;
    /**
     * Defaults to 0.00 when the extra is absent, which selects the full coupon list.
     */
    private double money;
    private int shopId;

    @Override
    public void initView() {
        isOrder = getIntent().getBooleanExtra("", false);
        money = getIntent().getDoubleExtra("money", 0.00);
        shopId = getIntent().getIntExtra("shopId", 0);
        setCenterTitle("优惠券");
        smartCoupon.setRefreshHeader(new ClassicsHeader(this));
        MyUtils.pull(smartCoupon, this);
        RefreshUtils.initList(getActivity(), lvCoupon, 10, R.color.bg_grey);
        // Only pull-to-refresh is used, and the list is not paged.
        smartCoupon.setEnableLoadMore(false);
        smartCoupon.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // This is an exact comparison with 0.0. A missing extra lands here, while an amount such
        // as 25.5 goes to getUseCoupon.
        if (money == 0.0) {
            getCoupon();
        } else {
            getUseCoupon();
        }
    }

    private void getCoupon() {
        showProgress();
        CouponAPI.getCouponListByUserId(new BaseUICallBack<UserCouponResponse>(UserCouponResponse.class) {
            @Override
            public void success(UserCouponResponse response) {
                // A null or empty reply returns before a new adapter is set, so rows from an
                // earlier load stay on screen after a refresh like this.
                if (response.getData() == null || response.getData().size() == 0) {
                    return;
                }
                CouponAdapter adapter = new CouponAdapter();
                lvCoupon.setAdapter(adapter);
                adapter.replaceData(response.getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
                // Both loaders end the refresh animation, because onRefresh can reach either one
                // through initData.
                smartCoupon.finishRefresh();
            }
        });
    }

    private void getUseCoupon() {
        showProgress();
        CouponAPI.getUseCoupon(shopId, money, new BaseUICallBack<UserCouponResponse>(UserCouponResponse.class) {
            @Override
            public void success(UserCouponResponse response) {
                if (response.getData() == null || response.getData().size() == 0) {
                    return;
                }
                CouponAdapter adapter = new CouponAdapter();
                lvCoupon.setAdapter(adapter);
                adapter.replaceData(response.getData());
                adapter.setOnItemClickListener((adapter1, view, i) -> {
                    if (isOrder) {
                        // The launching intent is reused as the result with the chosen coupon
                        // added to its extras, so the caller gets back its own extras plus the
                        // coupon.
                        Intent intent = getIntent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("", response.getData().get(i));
                        intent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
                smartCoupon.finishRefresh();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // money is set only in initView, so rerunning initData always repeats the same branch as
        // the first load.
        initData();
    }
}
