/*
 * Paged list of the user's tree orders with pull-to-refresh and load-more. current holds the page
 * number: initData and refresh reset it to 1, load-more advances it, and getOrderTree fetches that
 * page through TreeAPI. Page 1 replaces the adapter's data. Later pages are appended until the
 * total count shows that the list is used up.
 */
package com.cq.hifrult.ui.activity.order;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cq.hifrult.R;
import com.cq.hifrult.api.TreeAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.tree.OrderTreeResponse;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.FrultTreeOrderAdapter;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FrultTreeOrderActivity extends BaseActivity {

    @BindView(R.id.lv_frulttree)
    RecyclerView lvFrulttree;
    @BindView(R.id.smart_frulttree)
    SmartRefreshLayout smartFrulttree;
    /**
     * One-based page index shared by the listeners and the request callback; a failed load-more
     * steps it back.
     */
    private int current = 1;
    FrultTreeOrderAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_frulttree;
    }

    @Override
    public void initView() {
        setCenterTitle("我的果树");
        RefreshUtils.initList(this, lvFrulttree, 10, R.color.bg_grey);
        MyUtils.pull(smartFrulttree, this);
        // This activity receives both refresh and load-more events.
        smartFrulttree.setOnRefreshLoadMoreListener(this);
        adapter = new FrultTreeOrderAdapter();
        lvFrulttree.setAdapter(adapter);
    }

    @Override
    public void initData() {
        current = 1;
        getOrderTree();
    }

    private void getOrderTree() {
        showProgress();
        // Captures the requested page so the failure handler can tell whether current still refers
        // to it.
        final int page = current;
        TreeAPI.getMyTreePrint(current, new BaseUICallBack<OrderTreeResponse>(OrderTreeResponse.class) {
            @Override
            public void success(OrderTreeResponse response) {
                if (response.getData() == null) return;

                if (current == 1)
                    adapter.setNewData(response.getData().getRecords());
                else {
                    // Pages are taken as 15 rows. A later page counts as past the end when the
                    // rows before it already cover the total: page 3 with total 30 gives (3-1)*15
                    // = 30 >= 30, so no-more-data is set and the returned records are not added.
                    // With total 31, they are appended.
                    if ((current - 1) * 15 >= response.getData().getTotal())
                        smartFrulttree.setNoMoreData(true);
                    else
                        adapter.addData(response.getData().getRecords());
                }
            }

            @Override
            public void onRequestFail(Object data) {
                super.onRequestFail(data);
                // Steps back only a load-more whose page is still current; if a refresh reset
                // current to 1 in the meantime, a failing page 2 leaves it alone.
                if (page > 1 && current == page)
                    current--;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
                // Both animations are ended because this callback serves either gesture.
                smartFrulttree.finishRefresh();
                smartFrulttree.finishLoadMore();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        current = 1;
        getOrderTree();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The page is advanced before the request and rolled back if it fails.
        current++;
        getOrderTree();
    }
}
