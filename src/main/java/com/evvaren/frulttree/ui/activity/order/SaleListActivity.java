/*
 * Shows the user's after-sale orders as a paged, pull-to-refresh list whose page number lives in
 * current. A pull-down refresh, an OrderRefreshBus event, or a successful cancel, delete or
 * confirm resets current to 1 and reloads. Load-more advances current by one. getAllOrder fetches
 * that page, replaces the list on page 1, appends later pages and flags no more data on an empty
 * page. The activity is the adapter's click listener, and turns row actions into API calls wrapped
 * in a progress indicator.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

public class SaleListActivity extends BaseActivity implements OrderAdapter.ClickListener {

    @BindView(R.id.tab_order)
    TabLayout tabOrder;
    @BindView(R.id.lv_order)
    RecyclerView lvOrder;
    @BindView(R.id.smart_order)
    SmartRefreshLayout smartOrder;

    OrderAdapter adapter;
    /**
     * 1-based number of the page most recently requested, read and changed by the request
     * callbacks.
     */
    private int current = 1;

    @Override
    public void initView() {
        setCenterTitle("我的售后");
        // This list has no tabs, so the tab strip from activity_order is hidden.
        tabOrder.setVisibility(View.GONE);
        RefreshUtils.initList(this, lvOrder, 10, R.color.bg_grey);
        MyUtils.pull(smartOrder, this);
        adapter = new OrderAdapter();
        lvOrder.setAdapter(adapter);
        current = 1;
        getAllOrder();
    }

    @Override
    public void initData() {
        // An OrderRefreshBus event reloads from page 1 on the main thread. The subscription is
        // stored in compositeDisposable.
        Disposable disposable = RxBus.getDefault().toFlowable(OrderRefreshBus.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(orderRefreshBus -> {
                    current = 1;
                    getAllOrder();
                });
        compositeDisposable.add(disposable);
    }

    private void getAllOrder() {
        smartOrder.autoRefresh();
        // Holds the page this request asked for, so the failure callback can roll back correctly
        // even if current changes while the request is in flight.
        final int page = current;
        OrderAPI.getOrder(current, 1, 6, new BaseUICallBack<OrderListResponse>(OrderListResponse.class) {
            @Override
            public void success(OrderListResponse order) {
                // A null list leaves the adapter and current unchanged.
                if (order.getData() == null)
                    return;
                // This checks current at response time. For page 1 the list is replaced. If page 3
                // comes back empty, only the no-more-data flag is set. If it has rows, they are
                // appended.
                if (current == 1)
                    adapter.setNewData(order.getData());
                else if (order.getData().size() == 0) {
                    smartOrder.setNoMoreData(true);
                } else
                    adapter.addData(order.getData());
                adapter.setClickListener(SaleListActivity.this);
            }

            @Override
            public void onRequestFail(Object data) {
                super.onRequestFail(data);
                // The rollback happens only if nothing has moved current meanwhile. If current is
                // 3 and page 3 fails, current goes back to 2. If a refresh has already reset
                // current to 1, it stays 1, and a failed page 1 is never rolled back.
                if (page > 1 && current == page)
                    current = page - 1;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are stopped because the request may have started from a refresh
                // or from a load-more.
                smartOrder.finishRefresh();
                smartOrder.finishLoadMore();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        current = 1;
        getAllOrder();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // current advances before the request and is rolled back if the request fails, so the
        // next load-more asks for the same page again; an empty page is not rolled back.
        current++;
        getAllOrder();
    }


    /**
     * On success the list reloads from page 1 so it shows the cancelled order's new state. The
     * progress shown here is hidden in onFinish.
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
     * Same flow as cancleOrder: after a delete the list reloads from page 1.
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
     * Same flow for confirming an order: after success the list reloads from page 1.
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

    @Override
    protected int getLayout() {
        return R.layout.activity_order;
    }

    /**
     * The adapter's row callbacks map onto the private request methods above.
     */
    @Override
    public void delete(String order_id) {
        delOrder(order_id);
    }

    @Override
    public void cancle(String order_id) {
        cancleOrder(order_id);
    }

    @Override
    public void sureOrder(String order_id) {
        sure(order_id);
    }
}
