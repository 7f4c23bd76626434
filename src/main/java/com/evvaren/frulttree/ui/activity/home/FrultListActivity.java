/*
 * Shows a paged grid of goods whose loading rules depend on the type number in the launch intent's
 * parameters. initView picks the layout variant for that type (pull setup, sort bar, category
 * tabs, banner header) and starts the first load. That load goes to the sale list for type 6 and
 * to the by-type shop search for every other type. The shared fields current and rank drive every
 * request: refresh, sort clicks and tab changes reset current to 1, load-more raises it, and a
 * failed request lowers it again. Each callback replaces the adapter's data on page one and
 * appends otherwise, marking the end when a later page comes back empty. An event on the bus
 * closes the screen.
 */
package com.evvaren.frulttree.ui.activity.home;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.HomeAPI;
import com.evvaren.frulttree.api.TreeAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.home.GoodsType;
import com.evvaren.frulttree.bean.home.GoodsTypeResponse;
import com.evvaren.frulttree.bean.params.HomeFrultParams;
import com.evvaren.frulttree.bean.tree.GoodsResponse;
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.bus.IntentCartBus;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.HomesAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FrultListActivity extends BaseActivity {

    @BindView(R.id.tv_sort_synthesis)
    TextView tvSortSynthesis;

    @BindView(R.id.tv_sort_price)
    TextView tvSortPrice;

    @BindView(R.id.tv_sort_sell)
    TextView tvSortSell;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tab_type)
    TabLayout tabType;
    @BindView(R.id.lv_frult)
    RecyclerView lvFrult;
    @BindView(R.id.smart_frult)
    SmartRefreshLayout smartFrult;
    /**
     * One adapter serves every type; the sale list switches it to display type 5 before handing
     * over data.
     */
    HomesAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_frult_list;
    }

    @Override
    public void initData() {

    }

    /**
     * Read once in initView and consulted by every load, refresh and sort action, so it must be
     * set before any of them run.
     */
    HomeFrultParams params;

    @Override
    public void initView() {
        params = getIntent().getParcelableExtra("");
        // The sort rank starts equal to the page type, which is also the value the synthesis sort
        // label restores later.
        rank = params.getType();
        setCenterTitle(params.getName());
        RefreshUtils.initGrid(this, lvFrult);
        smartFrult.setOnRefreshLoadMoreListener(this);
        adapter = new HomesAdapter();
        lvFrult.setAdapter(adapter);
        // Type 4 adds a banner header above the grid. The sort bar is hidden for types 4, 6, 10
        // and 0 and shown only for other types, where the pull setup also gets an extra argument
        // of 45.
        if (params.getType() == 4) {
            MyUtils.pull(smartFrult, this);
            llSort.setVisibility(View.GONE);
            Banner profileSlide = (Banner) LayoutInflater.from(this).inflate(R.layout.listitem_goods_header, lvFrult, false);
            profileSlide.start();
            adapter.addHeaderView(profileSlide);
            adapter.openLoadAnimation();
        } else if (params.getType() == 6) {
            MyUtils.pull(smartFrult, this);
            llSort.setVisibility(View.GONE);
        } else if (params.getType() == 10) {
            MyUtils.pull(smartFrult, this);
            llSort.setVisibility(View.GONE);
        } else if (params.getType() == 0) {
            llSort.setVisibility(View.GONE);
            tabType.setVisibility(View.VISIBLE);
            getType();
            showImageRight(R.mipmap.shop_search, v -> openActivity(SearchActivity.class));
        }
        else {
            MyUtils.pull(smartFrult, this, 45);
            llSort.setVisibility(View.VISIBLE);
        }
        // Type 6 is the only type served by the sale list request; onRefresh and onLoadMore repeat
        // the same split.
        if (params.getType() == 6) {
            getSaleFrultList();
        } else {
            findShopByType();
        }
        rxBus();
    }

    private void rxBus() {
        //收到IntentCartBus事件后关闭本页面
        Disposable disposable = RxBus.getDefault().toFlowable(IntentCartBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intentCartBus -> finish());
        compositeDisposable.add(disposable);
    }

    /**
     * Category id sent with the shop search and set on every call: 4 for page type 10 and 1 for
     * all others.
     */
    int type;

    List<TreeBean> list = new ArrayList<>();

    private void findShopByType() {
        showProgress();
        // Type 10 always searches category 4 with rank 0, overwriting the rank field, so a later
        // refresh still sends 0 for this type.
        if (params.getType() == 10) {
            type = 4;
            rank = 0;
        } else {
            type = 1;
        }

        // Pages hold 15 items. current and rank are read when the request is built, so they must
        // be updated before calling here.
        TreeAPI.findShopByTypeId("", type, rank, current, 15, new BaseUICallBack<GoodsResponse>(GoodsResponse.class) {
            @Override
            public void onRequestFail(Object data) {
                super.onRequestFail(data);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (current > 1) {
                    current--;
                }
            }

            @Override
            public void success(GoodsResponse response) {
                // A missing data list leaves the grid and page number unchanged, while onFinish
                // still stops the progress and refresh indicators.
                if (response.getData() == null) {
                    return;
                }
                // Page one replaces the list, for example after a refresh. A later empty page
                // marks the end instead of appending, so the grid keeps what it has.
                if (current == 1) {
                    adapter.setNewData(response.getData());
                } else {
                    if (response.getData().size() == 0) {
                        smartFrult.setNoMoreData(true);
                    } else {
                        adapter.addData(response.getData());
                    }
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

    private void getSaleFrultList() {
        showProgress();
        TreeAPI.getSaleFrultList(current, new BaseUICallBack<GoodsResponse>(GoodsResponse.class) {
            @Override
            public void onRequestFail(Object data) {
                super.onRequestFail(data);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (current > 1) {
                    current--;
                }
            }

            @Override
            public void success(GoodsResponse response) {
                if (response.getData() == null) {
                    return;
                }
                if (current == 1) {
                    // Display type 5 is set before data reaches the adapter so the new rows use
                    // it.
                    adapter.setType(5);
                    adapter.setNewData(response.getData());
                } else {
                    if (response.getData().size() == 0) {
                        smartFrult.setNoMoreData(true);
                    } else {
                        adapter.setType(5);
                        adapter.addData(response.getData());
                    }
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

    /**
     * One-based page number shared by both request kinds; a value of 1 means the next result
     * replaces the list.
     */
    private int current = 1;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Refresh starts over at page one. For example, after pages 1 to 3 have loaded, the next
        // request asks for page 1 and replaces the grid.
        current = 1;
        if (params.getType() == 6) {
            getSaleFrultList();
        } else {
            findShopByType();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // The page number is raised before the request and given back if the request fails.
        current++;
        if (params.getType() == 6) {
            getSaleFrultList();
        } else {
            findShopByType();
        }
    }

    //当前排序方法
    private int rank;
    /**
     * 价格升降切换标志
     */
    private boolean isTop = true;

    @OnClick({R.id.tv_sort_synthesis, R.id.tv_sort_price, R.id.tv_sort_sell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The price label toggles between rank 2 and rank 3: the first tap sends 2, the next
            // 3, then 2 again, with isTop recording which comes next.
            case R.id.tv_sort_price:
                if (isTop) {
                    rank = 2;
                    isTop = false;
                } else {
                    rank = 3;
                    isTop = true;
                }
                tvSortSynthesis.setTextColor(ContextCompat.getColor(this, R.color.grey_9));
                tvSortPrice.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvSortSell.setTextColor(ContextCompat.getColor(this, R.color.grey_9));
                break;
            case R.id.tv_sort_sell:
                // Sales sort always uses rank 1, whatever the price toggle last chose.
                rank = 1;
                tvSortSynthesis.setTextColor(ContextCompat.getColor(this, R.color.grey_9));
                tvSortPrice.setTextColor(ContextCompat.getColor(this, R.color.grey_9));
                tvSortSell.setTextColor(ContextCompat.getColor(this, R.color.green));
                break;
            case R.id.tv_sort_synthesis:
                // Synthesis goes back to the page type as rank, the same value initView started
                // with.
                rank = params.getType();
                tvSortSynthesis.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvSortPrice.setTextColor(ContextCompat.getColor(this, R.color.grey_9));
                tvSortSell.setTextColor(ContextCompat.getColor(this, R.color.grey_9));
                break;
        }
        // A new sort order starts again from the first page.
        current = 1;
        // Sorting always uses the shop search. The sort bar is visible only for types that load
        // that way.
        findShopByType();
    }

    private void getType() {
        // Categories load asynchronously. An empty or missing list adds no tabs and leaves the
        // initial rank-0 load in place.
        HomeAPI.findAllGoodsType(new BaseUICallBack<GoodsTypeResponse>(GoodsTypeResponse.class) {
            @Override
            public void success(GoodsTypeResponse response) {
                if (response == null || response.getData() == null || response.getData().isEmpty()) {
                    return;
                }
                List<GoodsType> types = response.getData();
                // The first category's rank becomes the current rank before the reload, so the
                // grid reloads with the first category.
                rank = types.get(0).getRank();
                findShopByType();
                for (GoodsType type : types) {
                    tabType.addTab(tabType.newTab().setText(type.getTypeName()).setTag(type));
                }
            }
        });
        // The listener is registered right away, before the categories arrive. Each selection
        // reads the GoodsType stored as the tab's tag and reloads with its rank.
        tabType.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                GoodsType type = (GoodsType) tab.getTag();
                rank = type.getRank();
                // A tab change starts again from the first page.
                current = 1;
                findShopByType();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
