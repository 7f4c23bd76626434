/*
 * Lists the user's collected goods page by page. initView sets up the list and a HomeAdapter, then
 * loads page 1. Pull-to-refresh resets the page counter to 1, and load-more increments it, before
 * both call the same loader. The loader replaces the rows for page 1 and appends rows for later
 * pages. onFinish ends both the refresh and the load-more animations, whichever one started the
 * request.
 */
package com.cq.hifrult.ui.activity.my;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cq.hifrult.R;
import com.cq.hifrult.api.TreeAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.tree.CollectResponse;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.HomeAdapter;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CollectActivity extends BaseActivity {
    @BindView(R.id.lv_collect)
    RecyclerView lvCollect;
    @BindView(R.id.smart_collect)
    SmartRefreshLayout smartCollect;
    HomeAdapter adapter;
    /**
     * One-based page number shared by onRefresh, onLoadMore and the reply handler. The handler
     * reads it when the reply arrives, not when the request was sent.
     */
    private int current = 1;

    @Override
    public void initView() {

        setCenterTitle("我的收藏");
        RefreshUtils.initList(this, lvCollect, 0, R.color.white);
        MyUtils.pull(smartCollect, this);
        smartCollect.setOnRefreshLoadMoreListener(this);
        adapter = new HomeAdapter();
        lvCollect.setAdapter(adapter);
        current = 1;
        getCollectListForGoods();
    }

    private void getCollectListForGoods() {
        // The request asks for page current, 15 rows a page.
        TreeAPI.collectList(current, new BaseUICallBack<CollectResponse>(CollectResponse.class) {
            @Override
            public void success(CollectResponse response) {
                if (response.getData() == null) {
                    return;
                }
                // Page 1 always replaces the adapter contents, so a refresh drops rows appended
                // from earlier pages.
                if (current == 1) {
                    adapter.setNewData(response.getData().getRecords());
                } else {
                    // With 15 rows a page, page 3 with total 30 gives (3-1)*15 = 30 >= 30, so no
                    // more data is flagged and that page's records are not added. With total 35,
                    // 30 < 35 and the records are appended.
                    if ((current - 1) * 15 >= response.getData().getTotal()) {
                        smartCollect.setNoMoreData(true);
                    } else {
                        adapter.addData(response.getData().getRecords());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                smartCollect.finishRefresh();
                smartCollect.finishLoadMore();
            }
        });

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resetting the counter to 1 makes the loader replace the list instead of appending to it.
        current = 1;
        getCollectListForGoods();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The counter is advanced before the request, so the loader asks for the next page.
        current += 1;
        getCollectListForGoods();
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_collect;
    }

}
