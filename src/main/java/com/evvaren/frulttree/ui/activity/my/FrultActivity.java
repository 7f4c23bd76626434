/*
 * Lists the user's fruit holdings a page at a time. Pull-to-refresh resets to page one, and
 * load-more advances the page counter before each request. Every reload goes through
 * getMyFruitPrint, which reads the shared current field. A reload is triggered by refresh, by
 * load-more, by a RESULT_OK reply from the present, send or sale screens, or by an OrderRefreshBus
 * event. Adapter callbacks launch those screens, and for the sale screen they build a
 * UserFruitAccount from the row.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.TreeFrultAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.frulttree.FruitBean;
import com.evvaren.frulttree.bean.frulttree.FruitListResponse;
import com.evvaren.frulttree.bean.frulttree.UserFruitAccount;
import com.evvaren.frulttree.bus.OrderRefreshBus;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.activity.lobby.SaleFruitActivity;
import com.evvaren.frulttree.ui.adapter.FruitAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class FrultActivity extends BaseActivity implements FruitAdapter.ClickListener {


    @BindView(R.id.lv_frult)
    RecyclerView lvFrult;
    @BindView(R.id.smart_frult)
    SmartRefreshLayout smartFrult;
    FruitAdapter adapter;

    /**
     * Page number of the latest request, starting at 1. Refresh and every full reload reset it,
     * and load-more increments it before asking.
     */
    private int current = 1;

    private final int REQUEST_CODE = 100;

    @Override
    protected int getLayout() {
        return R.layout.activity_frult;
    }

    @Override
    public void initView() {
        setCenterTitle("我的果实");
        RefreshUtils.initList(this, lvFrult, 8, R.color.bg_grey);
        MyUtils.pull(smartFrult, this);

    }

    @Override
    public void initData() {
        adapter = new FruitAdapter();
        adapter.setClickListener(this);
        lvFrult.setAdapter(adapter);
        getMyFruitPrint();

        // The bus subscription delivers on the main thread because its handler changes paging
        // state and starts a request that updates views. Keeping it in compositeDisposable ties it
        // to the activity's other subscriptions.
        Disposable disposable = RxBus.getDefault().toFlowable(OrderRefreshBus.class).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(bus -> {
                    current = 1;
                    getMyFruitPrint();
                });
        compositeDisposable.add(disposable);

    }


    private void getMyFruitPrint() {
        showProgress();
        TreeFrultAPI.getMyFruitPrint(current, new BaseUICallBack<FruitListResponse>(FruitListResponse.class) {
            // Captured when the callback is created, so it records the page this request asked for
            // even if current changes before the reply arrives.
            private final int page = current;

            @Override
            public void success(FruitListResponse response) {
                if (response.getData() == null || response.getData().getRecords() == null) {
                    return;
                }
                // Page 1 replaces the list. Later pages assume 15 rows per page: current 2 with a
                // total of 10 gives 15 >= 10, so loading is marked finished, while current 2 with
                // a total of 40 gives 15 < 40, so the records are appended.
                if (current == 1) {
                    adapter.setNewData(response.getData().getRecords());
                } else {
                    if ((current - 1) * 15 >= response.getData().getTotal()) {
                        smartFrult.setNoMoreData(true);
                    } else {
                        adapter.addData(response.getData().getRecords());
                    }
                }
            }


            @Override
            public void onRequestFail(Object data) {
                super.onRequestFail(data);
                // A failed load-more gives its page back so the next attempt asks for it again.
                if (page > 1 && current == page) {
                    current--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
                // Both spinners are finished whatever triggered the request, so neither gesture
                // stays stuck in its loading state.
                smartFrult.finishRefresh();
                smartFrult.finishLoadMore();
            }
        });
    }


    @Override
    public void present(FruitBean bean) {
        Intent intent = new Intent(this, PresentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("", bean);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void send(FruitBean bean) {
        Intent intent = new Intent(this, SendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("", bean);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void sale(FruitBean bean) {
        // The sale screen takes a UserFruitAccount, so the row's ids and count are copied into a
        // new one instead of passing the FruitBean.
        UserFruitAccount account=new UserFruitAccount();
        account.setFruitId(bean.getFruitId());
        account.setFruitNum(bean.getFruitNum());
        account.setId(bean.getId());
        account.setTreeId(bean.getTreeId());
        account.setUserId(bean.getUserId());
        Intent intent = new Intent(this, SaleFruitActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("", account);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            current = 1;
            getMyFruitPrint();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        current = 1;
        getMyFruitPrint();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        current++;
        getMyFruitPrint();
    }
}
