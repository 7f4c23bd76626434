/*
 * Lists coupons in two modes chosen by the money extra. With no amount (0) it loads all of the
 * user's coupons, and otherwise it loads the coupons usable for that shop and amount. initView
 * reads the extras and sets up a list that only refreshes. initData runs the load, and
 * pull-to-refresh reruns initData, so a refresh stays in the same mode. Each successful load
 * installs a new CouponAdapter. A tapped coupon is returned to the caller only in the
 * usable-coupon mode and only when the boolean extra is true.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.CouponAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.user.UserCouponResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.CouponAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * @Desc : 优惠券管理
 */
public class CouponActivity extends BaseActivity {

    @BindView(R.id.lv_coupon)
    RecyclerView lvCoupon;
    @BindView(R.id.smart_coupon)
    SmartRefreshLayout smartCoupon;
    /**
     * Read from the intent; it decides whether tapping a coupon returns it to the caller.
     */
    boolean isOrder = false;
    /**
     * Order amount; 0, which is also the default when the extra is absent, selects the plain list.
     */
    private double money;
    private int shopId;

    @Override
    protected int getLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initView() {
        isOrder = getIntent().getBooleanExtra("", false);
        money = getIntent().getDoubleExtra("money",0);
        shopId = getIntent().getIntExtra("shopId", 0);
        setCenterTitle("优惠券");
        smartCoupon.setRefreshHeader(new ClassicsHeader(this));
        MyUtils.pull(smartCoupon, this);
        RefreshUtils.initList(getActivity(), lvCoupon, 10, R.color.bg_grey);
        // Coupons arrive in one response, so load-more is switched off and only pull-to-refresh is
        // used.
        smartCoupon.setEnableLoadMore(false);
        smartCoupon.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // An exact comparison with 0 matches the absent-extra case, because getDoubleExtra
        // defaults to 0 here.
        if (money==0) {
            getCoupon();
        }else {
            getUseCoupon();
        }
    }

    private void getCoupon() {
        showProgress();
        CouponAPI.getCouponListByUserId(new BaseUICallBack<UserCouponResponse>(UserCouponResponse.class) {
            @Override
            public void success(UserCouponResponse response) {
                // On an empty or missing list an empty adapter replaces the previous one.
                if (response.getData() == null || response.getData().size() == 0) {
                    lvCoupon.setAdapter(new CouponAdapter());
                    return;
                }
                CouponAdapter adapter = new CouponAdapter();
                lvCoupon.setAdapter(adapter);
                adapter.replaceData(response.getData());
            }


            @Override
            public void onFinish() {
                super.onFinish();
                // The spinner and refresh header are cleared here rather than in success, so the
                // early return for empty data still stops them.
                hideProgress();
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
                    lvCoupon.setAdapter(new CouponAdapter());
                    return;
                }
                CouponAdapter adapter = new CouponAdapter();
                lvCoupon.setAdapter(adapter);
                adapter.replaceData(response.getData());
                // The listener keeps a reference to response, so position i indexes the same list
                // the adapter holds.
                adapter.setOnItemClickListener((adapter1, view, i) -> {
                    if (isOrder){
                        // The launching intent is reused as the result, so the caller gets back
                        // its own extras plus the chosen coupon.
                        Intent intent = getIntent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("", response.getData().get(i));
                        intent.putExtras(bundle);
                        setResult(RESULT_OK,intent);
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reuses initData, so a refresh repeats whichever load the money extra selected.
        initData();
    }

}
