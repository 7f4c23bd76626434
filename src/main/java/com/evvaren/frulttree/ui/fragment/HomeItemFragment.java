/*
 * Lists the goods of one type in a pull-to-refresh list that loads page by page. initView reads
 * the type from the arguments, sets up the list and adapter, and loads the first page. A refresh
 * resets to page 1 and a load-more asks for the next page, both through findShopByType. Its
 * callback replaces the data for page 1, appends later pages, marks the list finished when a later
 * page comes back empty, and rolls the page back on failure.
 */
package com.evvaren.frulttree.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.TreeAPI;
import com.evvaren.frulttree.base.BaseFragment;
import com.evvaren.frulttree.bean.home.GoodsType;
import com.evvaren.frulttree.bean.tree.GoodsResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.HomeItemAdapter;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HomeItemFragment extends BaseFragment {

    @BindView(R.id.lv_goods)
    RecyclerView lvGoods;
    @BindView(R.id.smart_goods)
    SmartRefreshLayout smartGoods;

    GoodsType goodsType;

    /**
     * The page to request, starting at 1. It is shared by the refresh and load-more paths and by
     * the request callbacks.
     */
    private int current = 1;

    HomeItemAdapter homeItemAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_item;
    }

    @Override
    protected void initView(View view) {
        goodsType = getArguments().getParcelable("");
        RefreshUtils.initList(getActivity(), lvGoods);
        // The fragment itself is passed as the listener, so pull and load-more gestures arrive at
        // onRefresh and onLoadMore below.
        smartGoods.setOnRefreshLoadMoreListener(this);
        homeItemAdapter = new HomeItemAdapter();
        lvGoods.setAdapter(homeItemAdapter);
        findShopByType();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request and is rolled back when the request fails,
        // so the next try asks for the same page again.
        current++;
        findShopByType();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        current = 1;
        findShopByType();
    }

    private void findShopByType() {
        showProgress();
        // page records which page this request asked for. The failure handler then rolls back only
        // if no later refresh or load-more has changed current in the meantime.
        final int page = current;
        // Requests 15 items of page current, passing the type's rank.
        TreeAPI.findShopByTypeId("", 1, goodsType.getRank(), current, 15, new BaseUICallBack<GoodsResponse>(GoodsResponse.class) {
            @Override
            public void success(GoodsResponse response) {
                if (response.getData() == null) {
                    return;
                }
                // Page 1 replaces the adapter's data. For a later page, an empty result sets
                // no-more-data instead of appending.
                if (current == 1) {
                    homeItemAdapter.setNewData(response.getData());
                } else {
                    if (response.getData().size() == 0) {
                        smartGoods.setNoMoreData(true);
                    } else {
                        homeItemAdapter.addData(response.getData());
                    }
                }
            }

            @Override
            public void onRequestFail(Object data) {
                super.onRequestFail(data);
                // Example: a load-more moves current from 2 to 3 and the request fails, so current
                // drops back to 2. A failed page 1 is left alone.
                if (page > 1 && current == page) {
                    current--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
                smartGoods.finishRefresh();
                smartGoods.finishLoadMore();
            }
        });
    }
}
