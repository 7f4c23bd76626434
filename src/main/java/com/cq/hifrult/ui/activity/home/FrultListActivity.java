/*
 * Lists the goods of one category, passed in as HomeFrultParams, in a HomeAdapter under a
 * pull-to-refresh layout, 15 items per page. params.getType() picks the variant: 6 loads the sale
 * list through getSaleFrultList, 4 adds a banner header and hides the sort bar, and the others
 * show the sort bar. All requests share the current page, which refresh sets to 1, load-more
 * raises before its request, and failures step back. rank is the sort key: it starts as the
 * category type and the sort buttons change it. An IntentCartBus event closes the screen.
 */
package com.cq.hifrult.ui.activity.home;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.api.TreeAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.params.HomeFrultParams;
import com.cq.hifrult.bean.tree.GoodsResponse;
import com.cq.hifrult.bean.tree.TreeBean;
import com.cq.hifrult.bus.IntentCartBus;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.HomeAdapter;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
import com.cq.hifrult.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:某一类的列表
 *
 */
public class FrultListActivity extends BaseActivity {
    @BindView(R.id.tv_sort_synthesis)
    TextView tvSortSynthesis;
    @BindView(R.id.tv_sort_price)
    TextView tvSortPrice;
    @BindView(R.id.tv_sort_sell)
    TextView tvSortSell;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.lv_frult)
    RecyclerView lvFrult;
    @BindView(R.id.smart_frult)
    SmartRefreshLayout smartFrult;
    /**
     * Read first in initView; every later branch and request depends on its type.
     */
    HomeFrultParams params;
    List<TreeBean> list = new ArrayList<>();
    HomeAdapter adapter;
    /**
     * One-based page; 1 replaces the adapter data and higher pages append.
     */
    private int current = 1;
    /**
     * Sort argument for findShopByTypeId: the category type by default, 1 for sales, and 2 or 3
     * for price.
     */
    private int rank;
    /**
     * Direction of the next price sort; each price click flips it.
     */
    private boolean isTop = true;
    /**
     * Set on each findShopByType call: 4 when the category type is 10, otherwise 1.
     */
    int type;

    @Override
    protected int getLayout() {
        return R.layout.activity_frult_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        params = getIntent().getParcelableExtra("");
        rank = params.getType();
        setCenterTitle(params.getName());
        RefreshUtils.initList(this, lvFrult, 0, R.color.white);
        // The activity itself receives refresh and load-more through onRefresh and onLoadMore.
        smartFrult.setOnRefreshLoadMoreListener(this);
        adapter = new HomeAdapter();
        lvFrult.setAdapter(adapter);
        if (params.getType() == 4) {
            MyUtils.pull(smartFrult, this);
            llSort.setVisibility(View.GONE);
            // The banner is inflated with lvFrult as parent for its layout params but not attached
            // to it, then added as the adapter's header.
            Banner banner = (Banner) LayoutInflater.from(this).inflate(R.layout.listitem_goods_header, lvFrult, false);
            banner.start();//开始轮播
            adapter.addHeaderView(banner);
            adapter.openLoadAnimation();
        } else if (params.getType() == 6) {
            MyUtils.pull(smartFrult, this);
            llSort.setVisibility(View.GONE);
        } else {
            MyUtils.pull(smartFrult, this, 45);
            llSort.setVisibility(View.VISIBLE);
        }
        // Only type 6 uses the sale list; every other type, including 4 and 10, goes through
        // findShopByType.
        if (params.getType() == 6) {
            getSaleFrultList();
        } else {
            findShopByType();
        }
        rxBus();
    }

    private void rxBus() {
        Disposable disposable = RxBus.getDefault()
                .toFlowable(IntentCartBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> finish());
        compositeDisposable.add(disposable);
    }

    private void findShopByType() {
        showProgress();
        if (params.getType() == 10) {
            type = 4;
        } else {
            type = 1;
        }
        // Asks for page current, 15 items long, with the derived type and the current rank.
        TreeAPI.findShopByTypeId("", type, rank, current, 15, new BaseUICallBack<GoodsResponse>(GoodsResponse.class) {
            @Override
            public void success(GoodsResponse res) {
                // Null data leaves the list as it is. An empty page 1 replaces the list with an
                // empty one, and an empty later page only marks no more data.
                if (res.getData() == null) {
                    return;
                }
                if (current == 1) {
                    adapter.setNewData(res.getData());
                } else {
                    if (res.getData().size() == 0) {
                        smartFrult.setNoMoreData(true);
                    } else {
                        adapter.addData(res.getData());
                    }
                }
            }

            @Override
            public void onRequestFail(Object data) {
                super.onRequestFail(data);
                // Steps back the page raised by load-more: on page 2, load-more asks for 3, and if
                // that fails current returns to 2 so the next load-more asks for 3 again. Page 1
                // is never lowered.
                if (current > 1) {
                    current -= 1;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, stopping the progress dialog and whichever
                // refresh indicator is running.
                hideProgress();
                smartFrult.finishRefresh();
                smartFrult.finishLoadMore();
            }
        });
    }

    private void getSaleFrultList() {
        showProgress();
        TreeAPI.getSaleFrultList(current, new BaseUICallBack<GoodsResponse>(GoodsResponse.class) {
            @Override
            public void success(GoodsResponse res) {
                if (res.getData() == null) {
                    return;
                }
                if (current == 1) {
                    // The sale list sets adapter type 5 before every data change, both on replace
                    // and on append.
                    adapter.setType(5);
                    adapter.setNewData(res.getData());
                } else {
                    if (res.getData().size() == 0) {
                        smartFrult.setNoMoreData(true);
                    } else {
                        adapter.setType(5);
                        adapter.addData(res.getData());
                    }
                }
            }

            @Override
            public void onRequestFail(Object data) {
                super.onRequestFail(data);
                if (current > 1) {
                    current -= 1;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
                smartFrult.finishRefresh();
                smartFrult.finishLoadMore();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        current = 1;
        // Same dispatch as initView, restarted from page 1.
        if (params.getType() == 6) {
            getSaleFrultList();
        } else {
            findShopByType();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // The page is increased before the request and is stepped back if the request fails.
        current += 1;
        if (params.getType() == 6) {
            getSaleFrultList();
        } else {
            findShopByType();
        }
    }

    @OnClick({R.id.tv_sort_price, R.id.tv_sort_sell, R.id.tv_sort_synthesis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort_price:
                //价格排序
                if (isTop) {
                    rank = 2;
                    isTop = false;
                } else {
                    rank = 3;
                    isTop = true;
                }
                // The chosen sort label turns green and the other two turn grey.
                tvSortSynthesis.setTextColor(ContextCompat.getColor(this, R.color.grey_9));
                tvSortPrice.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvSortSell.setTextColor(ContextCompat.getColor(this, R.color.grey_9));
                break;
            case R.id.tv_sort_sell:
                //销量排序
                rank = 1;
                tvSortSynthesis.setTextColor(ContextCompat.getColor(this, R.color.grey_9));
                tvSortPrice.setTextColor(ContextCompat.getColor(this, R.color.grey_9));
                tvSortSell.setTextColor(ContextCompat.getColor(this, R.color.green));
                break;
            case R.id.tv_sort_synthesis:
                //综合排序
                rank = params.getType();
                tvSortSynthesis.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvSortPrice.setTextColor(ContextCompat.getColor(this, R.color.grey_9));
                tvSortSell.setTextColor(ContextCompat.getColor(this, R.color.grey_9));
                break;
            default:
                break;
        }
        // a new sort order starts again from the first page
        current = 1;
        findShopByType();
    }
}
