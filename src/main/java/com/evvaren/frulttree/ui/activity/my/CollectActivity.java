/*
 * Shows the user's favorites list with pull-to-refresh and load-more. The field current holds the
 * page number: initView and refresh set it to 1, and load-more increments it. Each change is
 * followed by getCollectListForGoods, which fetches that page and either replaces or appends to
 * the single HomeAdapter created in initView.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.TreeAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.tree.CollectResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.HomeAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * @Desc : 收藏管理
 */
public class CollectActivity extends BaseActivity {

    @BindView(R.id.lv_collect)
    RecyclerView lvCollect;
    @BindView(R.id.smart_collect)
    SmartRefreshLayout smartCollect;
    HomeAdapter adapter;
    /**
     * Page index, starting at 1, that is sent to TreeAPI.collectList.
     */
    private int current = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_collect;
    }

    @Override
    public void initView() {
        setCenterTitle("我的收藏");
        RefreshUtils.initList(this,lvCollect,0, R.color.white);
        MyUtils.pull(smartCollect,this);
        smartCollect.setOnRefreshLoadMoreListener(this);
        adapter = new HomeAdapter();
        lvCollect.setAdapter(adapter);
        current = 1;
        getCollectListForGoods();
    }

    @Override
    public void initData() {

    }

    private void getCollectListForGoods() {
        // Pages hold 15 items; page 1 replaces the list and a later page extends it.
        TreeAPI.collectList(current, new BaseUICallBack<CollectResponse>(CollectResponse.class) {
            @Override
            public void success(CollectResponse response) {
                if (response.getData()==null)return;
                if (current==1){
                    adapter.setNewData(response.getData().getRecords());
                }else {
                    // With a total of 20, page 2 gives 15 < 20, so its records are appended. Page
                    // 3 gives 30 >= 20, so the layout is told there is no more data and page 3's
                    // records are not added.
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
                // Both finish calls run whichever gesture started the request, stopping the header
                // or the footer animation.
                smartCollect.finishRefresh();
                smartCollect.finishLoadMore();
            }
        });
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        current=1;
        getCollectListForGoods();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The page number is incremented before the request, so the fetch asks for the next page.
        current++;
        getCollectListForGoods();
    }
}
