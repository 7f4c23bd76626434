/*
 * Shows the user's orders in a tabbed, paged list with pull-to-refresh and load-more, and runs
 * cancel, delete and confirm actions on single orders. The selected tab's index is the status
 * filter and `current` is the 1-based page number. Every path that rebuilds the list resets
 * `current` to 1 before calling getAllOrder: a tab change, a refresh, an OrderRefreshBus event or
 * a successful action. Load-more instead increments `current` so the next page is appended.
 * OrderDetailActivity posts OrderRefreshBus after cancelling or deleting, and that event reloads
 * this list.
 */
package com.cq.hifrult.ui.activity.order;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cq.hifrult.R;
import com.cq.hifrult.api.OrderAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.bean.order.OrderListResponse;
import com.cq.hifrult.bus.OrderRefreshBus;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.OrderAdapter;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
import com.cq.hifrult.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 功能：订单
 */
public class OrderActivity extends BaseActivity implements OrderAdapter.ClickListener {

    @BindView(R.id.tab_order)
    TabLayout tabOrder;
    @BindView(R.id.lv_order)
    RecyclerView lvOrder;
    @BindView(R.id.smart_order)
    SmartRefreshLayout smartOrder;

    /**
     * Tab labels in display order. A tab's index is sent to the server as the status filter, so
     * reordering these entries changes which filter each tab requests.
     */
    String[] title = {"全部", "待付款", "待发货", "待收货", "待评价"};
    OrderAdapter adapter;

    /**
     * Status filter taken from the selected tab's position. It starts at 0, the first tab, which
     * matches the tab that is selected after initView.
     */
    private int status = 0;
    /**
     * 1-based page number for the next request. getAllOrder uses it to decide whether to replace
     * the list or append to it.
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
        // The first load uses status 0 and page 1, before any tab listener is attached.
        current = 1;
        getAllOrder();
        tabOrder.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs starts again at page 1, so the new filter's results replace the
                // old list instead of being appended to it.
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
        // The handler is observed on the main thread because getAllOrder touches the adapter and
        // the refresh layout.
        Disposable disposable = RxBus.getDefault().toFlowable(OrderRefreshBus.class).observeOn(AndroidSchedulers.mainThread()).subscribe(orderRefreshBus -> {
            current = 1;
            getAllOrder();
        });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posting queues the call behind the view's pending work, so the tabs added in initView
        // exist when setTabLine adjusts them.
        tabOrder.post(() -> {
            MyUtils.setTabLine(this, tabOrder, 10, 10);
        });
    }

    /**
     * Requests page `current` for `status`. Page 1 replaces the adapter data. A later page appends
     * its items, or marks no more data when it comes back empty. A null data field leaves the list
     * as it was. For example, choosing tab 2 and then loading more twice requests pages 1, 2 and
     * 3, all with status 2.
     */
    private void getAllOrder() {
        smartOrder.autoRefresh();
        OrderAPI.getOrder(current, 1, status, new BaseUICallBack<OrderListResponse>(OrderListResponse.class) {
            @Override
            public void success(OrderListResponse response) {
                if (response.getData() == null) {
                    return;
                }
                if (current == 1) {
                    adapter.setNewData(response.getData());
                } else {
                    if (response.getData().size() == 0) {
                        smartOrder.setNoMoreData(true);
                    } else {
                        adapter.addData(response.getData());
                    }
                }
                // The listener is set again after each success, so the adapter's delete, cancel
                // and confirm callbacks reach this activity.
                adapter.setClickListener(OrderActivity.this);
            }

            @Override
            public void onFinish() {
                // The same request serves both refresh and load-more, so both indicators are
                // finished, whichever one was started.
                super.onFinish();
                smartOrder.finishRefresh();
                smartOrder.finishLoadMore();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        current = 1;
        getAllOrder();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Advances to the next page. getAllOrder sees a value above 1 and appends the results.
        current++;
        getAllOrder();
    }

    /**
     * Cancels the order with a progress dialog shown. On success it reloads from page 1 so the
     * list shows the order's new state. The dialog is hidden in onFinish.
     */
    private void cancleOrder(String orderId) {
        showProgress();
        OrderAPI.cancle(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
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

    /**
     * Same flow as cancelling: delete, then reload from page 1 on success.
     */
    private void delOrder(String orderId) {
        showProgress();
        OrderAPI.delete(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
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

    /**
     * Confirms the order, then reloads from page 1 on success.
     */
    private void sure(String orderId) {
        showProgress();
        OrderAPI.sure(orderId, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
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

    /**
     * Adapter callbacks only delegate to the matching private request methods.
     */
    @Override
    public void delete(String orderId) {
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
