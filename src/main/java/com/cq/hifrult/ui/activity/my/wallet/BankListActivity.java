/*
 * Lists the user's bank cards with pull-to-refresh and lets the user add or delete a card. bank
 * fetches a single page of up to 100 cards and rebuilds the adapter from it. It runs at start, on
 * each pull-down, after BindBankActivity returns RESULT_OK, and after a delete succeeds. Delete
 * requests arrive as DelBankBus events on the RxBus and open a confirmation dialog. Confirming
 * calls delBank and also sets this screen's result to RESULT_OK for whoever opened it.
 */
package com.cq.hifrult.ui.activity.my.wallet;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cq.hifrult.R;
import com.cq.hifrult.api.BankAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.bean.account.BankBean;
import com.cq.hifrult.bean.account.BankListResponse;
import com.cq.hifrult.bus.DelBankBus;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.BankAdapter;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
import com.cq.hifrult.utils.RxBus;
import com.cq.hifrult.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡列表
 */
public class BankListActivity extends BaseActivity {


    @BindView(R.id.lv_bank)
    RecyclerView lvBank;
    @BindView(R.id.smart_bank)
    SmartRefreshLayout smartBank;
    /**
     * The request code given to BindBankActivity, checked again in onActivityResult.
     */
    private final int RESULT_CODE = 100;
    /**
     * Load-more is switched off, so only page 1 of up to 100 cards is ever shown.
     */
    private int current = 1, size = 100;
    BankAdapter adapter;
    private List<BankBean> list = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_bank_list;
    }

    @Override
    public void initView() {
        setCenterTitle("银行卡账户");
        MyUtils.pull(smartBank, this);
        RefreshUtils.initList(this, lvBank);
        smartBank.setEnableLoadMore(false);
        smartBank.setOnRefreshListener(this);
        showRightText("添加", view -> startActivityForResult(new Intent(BankListActivity.this
                , BindBankActivity.class), RESULT_CODE));

        rxBus();
    }

    private void rxBus() {
        // Events are observed on the main thread because the handler shows a dialog, and the
        // subscription goes into the base activity's compositeDisposable.
        Disposable disposable = RxBus.getDefault().toFlowable(DelBankBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> ConfirmDialog.showDialog(BankListActivity.this, "温馨提示",
                        "您确认删除该银行卡吗？", "取消", "确定", dialog
                                -> {
                            // Cancelling tells the adapter to restore its rows and redraw; adapter
                            // stays null until the first successful load.
                            if (adapter != null) {
                                adapter.setRecover(true);
                                adapter.notifyDataSetChanged();
                            }
                        }, (ConfirmDialog.OnRightListener) dialog -> {
                            delBank(o.getId());
                        }
                ));
        compositeDisposable.add(disposable);
    }

    @Override
    public void initData() {
        bank();
    }


    private void bank() {
        BankAPI.bank(0, current, size, new BaseUICallBack<BankListResponse>(BankListResponse.class) {
            @Override
            public void success(BankListResponse response) {
                // With no data the current list is left as it is.
                if (response.getData() == null || response.getData().getRecords() == null) {
                    return;
                }
                // Each successful load builds a new adapter, which drops the old one and any
                // recover flag set by a cancelled delete.
                adapter = new BankAdapter();
                lvBank.setAdapter(adapter);
                adapter.replaceData(response.getData().getRecords());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the pull-down animation after every request, whatever started it.
                smartBank.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        bank();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RESULT_CODE) {
            bank();
        }
    }

    private void delBank(int id) {
        BankAPI.delBank(id, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                bank();
                // The result is set but the screen stays open, so the caller receives it only when
                // the user leaves.
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
            }
        });
    }
}
