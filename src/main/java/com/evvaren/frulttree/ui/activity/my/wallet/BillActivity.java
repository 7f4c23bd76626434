/*
 * Shows a paged list of money records or score records, chosen by comparing the int extra with
 * DetailType.BILL and DetailType.SCORE; any other value loads nothing. initView, onRefresh and
 * onLoadMore share the page counter current: refresh resets it to 1, load-more raises it before
 * the request, and a failed load-more lowers it again. getRecord and getScore handle the reply the
 * same way: page 1 replaces the adapter's data, and a later page is added unless earlier pages
 * already cover total, in which case no-more-data is turned on.
 */
package com.evvaren.frulttree.ui.activity.my.wallet;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.type.DetailType;
import com.evvaren.frulttree.bean.user.MoneyLogResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.BillAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BillActivity extends BaseActivity {
    @BindView(R.id.lv_bill)
    RecyclerView lvBill;
    @BindView(R.id.smart_bill)
    SmartRefreshLayout smartBill;
    /**
     * One adapter is created in initView and kept for all pages; getScore switches it to type 1 on
     * each successful reply.
     */
    BillAdapter adapter;
    private int current = 1;
    private int type;
    @Override
    protected int getLayout() {
        return R.layout.activity_bill;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("", 0);
        setCenterTitle(DetailType.getTitle(type));
        RefreshUtils.initList(this, lvBill);
        MyUtils.pull(smartBill, this);
        // Registers this activity for both pull and load-more, so the onRefresh and onLoadMore
        // overrides below get called.
        smartBill.setOnRefreshLoadMoreListener(this);
        adapter = new BillAdapter();
        lvBill.setAdapter(adapter);

        current = 1;
        // BILL loads through getRecord and SCORE through getScore; for any other type the list
        // stays empty.
        if (type == DetailType.BILL)
            getRecord();
        else if (type == DetailType.SCORE)
            getScore();
    }

    @Override
    public void initData() {
    }

    private void getRecord() {
        UserAPI.getRecord(current,new BaseUICallBack<MoneyLogResponse>(MoneyLogResponse.class) {
            @Override
            public void onRequestFail(Object data) {
                super.onRequestFail(data);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (current > 1) {
                    current--;
                }
            }

            @Override
            public void success(MoneyLogResponse response) {
                if (response.getData() != null && response.getData().getRecords() != null) {
                   // Page 1 replaces what is shown, so a refresh drops any pages loaded earlier.
                   if (current == 1) {
                        adapter.setNewData(response.getData().getRecords());
                    } else {
                        // Assumes 15 records per page, so earlier pages hold (current-1)*15
                        // records. With total 40, page 3 gives 30 < 40 and its records are added;
                        // page 4 gives 45 >= 40, so nothing is added and load-more is stopped.
                        if ((current - 1) * 15 >= response.getData().getTotal()) {
                            smartBill.setNoMoreData(true);
                        } else {
                            adapter.addData(response.getData().getRecords());
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both are ended because this one callback serves both the refresh and the
                // load-more gesture.
                smartBill.finishRefresh();
                smartBill.finishLoadMore();
            }
        });
    }


    private void getScore() {
        UserAPI.getUserInMoneyLog(current,new BaseUICallBack<MoneyLogResponse>(MoneyLogResponse.class) {
            @Override
            public void onRequestFail(Object data) {
                super.onRequestFail(data);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (current > 1) {
                    current--;
                }
            }

            @Override
            public void success(MoneyLogResponse response) {

                if (response.getData() != null && response.getData().getRecords() != null) {
                    // Set before the data goes in, so score rows are drawn in the adapter's type-1
                    // form.
                    adapter.setType(1);
                    if (current == 1) {
                        adapter.setNewData(response.getData().getRecords());
                    } else {
                        // The same end-of-list test as in getRecord, with the same count of 15 per
                        // page.
                        if ((current - 1) * 15 >= response.getData().getTotal()) {
                            smartBill.setNoMoreData(true);
                        } else {
                            adapter.addData(response.getData().getRecords());
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends both gestures, as in getRecord.
                smartBill.finishRefresh();
                smartBill.finishLoadMore();
            }
        });
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Resetting to 1 makes the reply replace the list instead of adding to it.
        current = 1;
        if (type == DetailType.BILL)
            getRecord();
        else if (type == DetailType.SCORE)
            getScore();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // The page is advanced before the request and is rolled back if it fails.
        current++;
        if (type == DetailType.BILL)
            getRecord();
        else if (type == DetailType.SCORE)
            getScore();

    }


}
