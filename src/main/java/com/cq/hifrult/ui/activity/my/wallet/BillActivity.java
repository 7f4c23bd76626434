/*
 * Shows a paged money log, and the int type extra picks the source. A type of 1 loads from
 * getRecord; 2 loads from getUserInMoneyLog and sets the adapter to type 1; any other value loads
 * nothing. Pull-down goes back to page 1 and replaces the list, while load-more asks for the page
 * after loaded. Both loaders follow the same paging rules and end both the refresh and load-more
 * animations in onFinish.
 */
package com.cq.hifrult.ui.activity.my.wallet;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cq.hifrult.R;
import com.cq.hifrult.api.UserAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.type.DetailType;
import com.cq.hifrult.bean.user.MoneyLogResponse;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.BillAdapter;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 收支明细
 */
public class BillActivity extends BaseActivity {


    @BindView(R.id.lv_bill)
    RecyclerView lvBill;
    @BindView(R.id.smart_bill)
    SmartRefreshLayout smartBill;
    /**
     * The page the pending request asks for; it is set before each call and read again in the
     * callback.
     */
    private int current = 1;
    /**
     * The last page number that was loaded successfully.
     */
    private int loaded = 1;
    BillAdapter adapter;
    /**
     * Set once in initView and used by every reload to choose between the two sources.
     */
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
        smartBill.setOnRefreshLoadMoreListener(this);
        // Creates the adapter once and reuses it: page 1 replaces its data with setNewData, and
        // later pages append.
        adapter = new BillAdapter();
        lvBill.setAdapter(adapter);
        current = 1;
        if (type == 1) {
            getRecord();
        } else if (type == 2) {
            getScore();
        }

    }

    @Override
    public void initData() {

    }

    private void getRecord() {
        UserAPI.getRecord(current, new BaseUICallBack<MoneyLogResponse>(MoneyLogResponse.class) {
            @Override
            public void success(MoneyLogResponse response) {
                if (response.getData() == null || response.getData().getRecords() == null) {
                    return;
                }
                // Set before the end-of-list check, so a page found past the end still counts as
                // loaded, and the next load-more asks for the page after it.
                loaded = current;
                if (current == 1) {
                    adapter.setNewData(response.getData().getRecords());
                } else {
                    // Assumes 15 records per page: page n is added only while (n-1)*15 is below
                    // total. With a total of 40, pages 2 and 3 are added (15 and 30 are below 40).
                    // Page 4 gives 45 >= 40, so its records are dropped and load-more is marked
                    // finished.
                    if ((current - 1) * 15 >= response.getData().getTotal()) {
                        smartBill.setNoMoreData(true);
                    } else {
                        adapter.addData(response.getData().getRecords());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                smartBill.finishRefresh();
                smartBill.finishLoadMore();
            }
        });
    }

    private void getScore() {
        UserAPI.getUserInMoneyLog(current, new BaseUICallBack<MoneyLogResponse>(MoneyLogResponse.class) {
            @Override
            public void success(MoneyLogResponse response) {
                if (response.getData() == null || response.getData().getRecords() == null) {
                    return;
                }
                // Sets the type before the data, so the new rows are bound with type 1.
                adapter.setType(1);
                loaded = current;
                if (current == 1) {
                    adapter.setNewData(response.getData().getRecords());
                } else {
                    if ((current - 1) * 15 >= response.getData().getTotal()) {
                        smartBill.setNoMoreData(true);
                    } else {
                        adapter.addData(response.getData().getRecords());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                smartBill.finishRefresh();
                smartBill.finishLoadMore();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        current = 1;
        if (type == 1) {
            getRecord();
        } else if (type == 2) {
            getScore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Advances from the last page that loaded, so a failed page is retried rather than
        // skipped.
        current = loaded + 1;
        if (type == 1) {
            getRecord();
        } else if (type == 2) {
            getScore();
        }
    }
}
