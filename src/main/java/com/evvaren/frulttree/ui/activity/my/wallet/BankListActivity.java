/*
 * Lists the user's bank cards with pull-to-refresh and no load-more, asking BankAPI.bank for type
 * 0 in one page of 100. bank is called by initData, by each refresh, by a RESULT_OK return from
 * BindBankActivity and by each successful delete, and it installs a new BankAdapter holding the
 * records. A delete request comes in as a DelBankBus event on RxBus; the subscriber asks for
 * confirmation, then deletes on confirm or tells the adapter to recover on cancel. A delete also
 * sets RESULT_OK with the start intent.
 */
package com.evvaren.frulttree.ui.activity.my.wallet;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.BankAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.account.BankBean;
import com.evvaren.frulttree.bean.account.BankListResponse;
import com.evvaren.frulttree.bus.DelBankBus;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.BankAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BankListActivity extends BaseActivity {
    @BindView(R.id.lv_bank)
    RecyclerView lvBank;
    @BindView(R.id.smart_bank)
    SmartRefreshLayout smartBank;
    BankAdapter adapter;
    private List<BankBean> list = new ArrayList<>();

    /**
     * Tags the BindBankActivity launch so that onActivityResult reloads only for that screen's
     * result.
     */
    private final int REQUEST_CODE = 100;
    private int current = 1;
    /**
     * One page of 100 with load-more off, so bank only ever requests page 1.
     */
    private int size = 100;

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
        // The activity is its own listener, so a pull reaches the onRefresh override below.
        smartBank.setOnRefreshListener(this);

        showRightText("添加", view -> startActivityForResult(new Intent(this, BindBankActivity.class), REQUEST_CODE));
        rxBus();
    }

    private void rxBus() {
        // Events are handled on the main thread because the subscriber shows a dialog and changes
        // the adapter.
        Disposable mRxBus = RxBus.getDefault().toFlowable(DelBankBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBus -> {
                    // Cancel sets recover on the adapter and redraws every row; confirm deletes
                    // the card with the id carried by the event.
                    ConfirmDialog.showDialog(this, "温馨提示", "您确认删除该银行卡吗？", "取消", "确定",  confirmDialog -> {
                        if (adapter != null) {
                            adapter.setRecover(true);
                            adapter.notifyDataSetChanged();
                        }
                    }, confirmDialog -> delBank(resultBus.getId()));
                });
        // Stored in the base class's compositeDisposable, because the local alone would leave no
        // way to dispose the subscription.
        compositeDisposable.add(mRxBus);
    }

    @Override
    public void initData() {
        bank();
    }

    private void bank() {
        BankAPI.bank(0, current, size, new BaseUICallBack<BankListResponse>(BankListResponse.class) {
            @Override
            public void success(BankListResponse response) {
                if (response.getData() != null && response.getData().getRecords() != null) {
                    // A new adapter is built on each successful load, so recover state set on the
                    // old one does not carry over.
                    adapter = new BankAdapter();
                    lvBank.setAdapter(adapter);
                    adapter.replaceData(response.getData().getRecords());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // Ends the refresh animation after every load, including the ones started by
                // initData, results and deletes.
                smartBank.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);

        bank();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled bind screen does not return RESULT_OK, so the list is left as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                bank();
            }
        }

    }

    private void delBank(int id) {
        BankAPI.delBank(id, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // Reloads from the server instead of removing the row locally, and sets the result
                // without finishing, so the user stays on the list.
                bank();
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
            }
        });
    }
}
