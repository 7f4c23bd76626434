/*
 * Shows the user's saved delivery addresses in a pull-to-refresh list and keeps that list current.
 * The list loads once in initData, again on each pull-down, and again whenever an UpdateAddressBus
 * event arrives. EditAddressActivity posts that event after it saves, deletes or changes the
 * default address. Every load goes through address(), whose callback fills the list and stops the
 * refresh indicator.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.AddressAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.user.AddressResponse;
import com.evvaren.frulttree.bus.UpdateAddressBus;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.AddressAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class AddressActivity extends BaseActivity {

    @BindView(R.id.smart_address)
    SmartRefreshLayout smartAddress;
    @BindView(R.id.lv_address)
    RecyclerView lvAddress;

    @Override
    public void initView() {
        setCenterTitle("我的地址");
        // The add action opens the editor with isAdd set to true, so the editor starts blank and
        // hides its delete button.
        showRightText("添加", view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAdd", true);
            openActivity(EditAddressActivity.class, bundle);
        });
        MyUtils.pull(smartAddress, this);
        RefreshUtils.initList(this, lvAddress, 10, R.color.bg_grey);
        // address() sends no paging parameters, so only pull-to-refresh is used and load-more is
        // switched off.
        smartAddress.setEnableLoadMore(false);
        smartAddress.setOnRefreshListener(this);
        // Bus events are handled on the main thread because address() touches views. The
        // subscription is kept with the activity's other disposables in compositeDisposable.
        Disposable bus = RxBus.getDefault().toFlowable(UpdateAddressBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateAddressBus -> address());
        compositeDisposable.add(bus);
    }

    @Override
    public void initData() {
        address();
    }

    private void address() {

        AddressAPI.address(new BaseUICallBack<AddressResponse>(AddressResponse.class) {
            @Override
            public void success(AddressResponse response) {
                // A null payload leaves the list that is already shown unchanged.
                if (response.getData() == null) return;
                // A fresh adapter is set on every load, so the list is rebuilt from the response
                // rather than merged with old rows.
                AddressAdapter adapter = new AddressAdapter();
                lvAddress.setAdapter(adapter);
                adapter.replaceData(response.getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the pull-down animation that onRefresh started.
                smartAddress.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        address();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_address;
    }
}
