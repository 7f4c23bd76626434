/*
 * Shows the user's orders as a paged, pull-to-refresh list filtered by a status tab. Selecting a
 * tab, pulling down, an OrderRefreshBus event, and a successful cancel, delete or confirm each
 * reset the page to 1 and call getAllOrder, while load-more moves to the next page first. The
 * fields status and current are shared by every request and are read when each response arrives,
 * so they must be set before getAllOrder is called. The list adapter reports cancel, delete and
 * confirm taps back through the three ClickListener methods at the end, which forward to the
 * matching requests.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.OrderAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.order.OrderListResponse;
import com.evvaren.frulttree.bus.OrderRefreshBus;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.OrderAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 注释:  订单列表
 */
public class OrderActivity extends BaseActivity implements OrderAdapter.ClickListener {
    @BindView(R.id.tab_order)
    TabLayout tabOrder;
    @BindView(R.id.lv_order)
    RecyclerView lvOrder;
    @BindView(R.id.smart_order)
    SmartRefreshLayout smartOrder;

    /**
     * A tab's index in this array is the status value sent with the request when that tab is
     * selected, so the first of the five tabs sends 0.
     */
    String[] title = new String[]{"全部", "待付款", "待发货", "待收货", "待评价"};
    OrderAdapter adapter;
    /**
     * Tab index of the current filter; it starts at the first tab.
     */
    private int status = 0;
    /**
     * One-based page number for the next request; page 1 replaces the list and any higher page is
     * appended to it.
     */
    private int current = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() {
        setCenterTitle("我的订单");

        for (String s : title) {
            tabOrder.addTab(tabOrder.newTab().setText(s));
        }
        RefreshUtils.initList(this, lvOrder, 10, R.color.bg_grey);
        MyUtils.pull(smartOrder, this, 44);
        adapter = new OrderAdapter();
        lvOrder.setAdapter(adapter);

        // The first page loads here. The tab listener is attached only after the tabs are added,
        // so adding the tabs does not start a second load.
        current = 1;
        getAllOrder();
        tabOrder.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching the filter restarts paging at page 1 of the new status.
                status = tab.getPosition();
                current = 1;
                getAllOrder();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initData() {
        // An OrderRefreshBus posted from another screen reloads page 1 here. Events are observed
        // on the main thread because the handler touches views, and the subscription is kept in
        // compositeDisposable with the screen's other subscriptions.
        Disposable disposable = RxBus.getDefault()
                .toFlowable(OrderRefreshBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> {
                    current = 1;
                    getAllOrder();
                });

        compositeDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
        // post runs the tab line adjustment after the tab strip's pending layout pass instead of
        // immediately in onStart.
        tabOrder.post(() -> MyUtils.setTabLine(this, tabOrder, 10, 10));
    }

    private void getAllOrder() {
        // The refresh indicator is shown for every request, whether it is a reload or a load-more.
        smartOrder.autoRefresh();
        // Sends page current and filter status. The callbacks read current when the response
        // arrives, not when the request was sent.
        OrderAPI.getOrder(current, 1, status, new BaseUICallBack<OrderListResponse>(OrderListResponse.class) {
            @Override
            public void onRequestFail(Object data) {
                super.onRequestFail(data);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (current > 1) {
                    current--;
                }
            }


            @Override
            public void success(OrderListResponse response) {
                // A response with no data list leaves the list as it is, but onFinish still stops
                // the indicators.
                if (response.getData() == null)
                    return;
                // Page 1 replaces the list, an empty later page marks the end of the data, and a
                // non-empty later page is appended. For example, after pages 1 and 2 a third page
                // with zero items turns off further load-more.
                if (current == 1)
                    adapter.setNewData(response.getData());
                else if (response.getData().size() == 0)
                    smartOrder.setNoMoreData(true);
                else adapter.addData(response.getData());
                // The listener is set again after every successful load, including after a new
                // data set replaces the list.
                adapter.setClickListener(OrderActivity.this);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are stopped because the request may have been started by either
                // a pull-down or a load-more.
                smartOrder.finishRefresh();
                smartOrder.finishLoadMore();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Pulling down always returns to the first page of the current tab.
        current = 1;
        getAllOrder();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Advances before the request; a failed page is rolled back, so the next load-more
        // asks for it again.
        current++;
        getAllOrder();
    }

    private void cancleOrder(String orderId) {
        showProgress();
        OrderAPI.cancle(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // After a cancel the list reloads from page 1, so the order shows its new status.
                current = 1;
                getAllOrder();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    private void delOrder(String orderId) {
        showProgress();
        OrderAPI.delete(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // After a delete the list reloads from page 1, so the removed order drops out.
                current = 1;
                getAllOrder();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    private void sure(String orderId) {
        showProgress();
        OrderAPI.sure(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // After a confirm the list reloads from page 1 with the order's new status.
                current = 1;
                getAllOrder();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    @Override
    public void delete(String orderId) {
        // These adapter callbacks only forward the order id to the private request methods above.
        delOrder(orderId);
    }

    @Override
    public void cancle(String orderId) {
        cancleOrder(orderId);
    }

    @Override
    public void sureOrder(String orderId) {
        sure(orderId);
    }

}
