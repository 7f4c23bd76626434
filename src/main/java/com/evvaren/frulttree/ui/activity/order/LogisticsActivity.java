/*
 * Shows shipment tracking for an order. initData picks the source from the intent: when both an
 * order id and an order number are present, OrderAPI.trade is queried by id and the order number
 * is shown in the top line. When only the number is present, TreeFrultAPI.trade is queried by
 * number and the top line is hidden. If neither is present, nothing is loaded. Both paths fill the
 * waybill number, the time of the first trace entry, and a vertical trace list.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.OrderAPI;
import com.evvaren.frulttree.api.TreeFrultAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.user.TradeResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.TraceAdapter;

public class LogisticsActivity extends BaseActivity {
    @BindView(R.id.express_status_tv)
    TextView expressStatusTv;
    @BindView(R.id.express_company_tv)
    TextView expressCompanyTv;
    @BindView(R.id.express_number_tv)
    TextView expressNumberTv;
    @BindView(R.id.traceRv)
    RecyclerView traceRv;
    private String orderId;
    private String orderNo;

    @Override
    public void initView() {
        setCenterTitle("查看物流");
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("");
        orderNo = getIntent().getStringExtra("orderNo");
        // The id-based path is chosen only when both values are non-empty, because its header also
        // displays orderNo.
        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(orderNo)) {
            getTrade();
        } else if (!TextUtils.isEmpty(orderNo)) {
            getTradeTakeNum();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_logistics;
    }

    private void getTrade() {
        showProgress();
        OrderAPI.trade(orderId, new BaseUICallBack<TradeResponse>(TradeResponse.class) {
            @Override
            public void success(TradeResponse response) {
                if (response.getData() == null) {
                    return;
                }
                // The top line shows the order number, taken from the intent and not from the
                // response.
                expressStatusTv.setText(String.format("订  单  号：%s", orderNo));
                expressCompanyTv.setText(String.format("运  单  号：%s", response.getData().getNu()));
                // The update time comes from index 0 of the trace list; when that list is null or
                // empty, the label keeps its layout text.
                if (response.getData().getData() != null && response.getData().getData().size() > 0) {
                    expressNumberTv.setText(String.format("更新时间：%s", response.getData().getData().get(0).getTime()));
                }
                LinearLayoutManager manager = new LinearLayoutManager(LogisticsActivity.this, LinearLayoutManager.VERTICAL, false);
                // The adapter is given the trace list as returned, which may be null when the
                // response has no entries.
                TraceAdapter adapter = new TraceAdapter(LogisticsActivity.this, response.getData().getData());
                traceRv.setLayoutManager(manager);
                traceRv.setAdapter(adapter);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    private void getTradeTakeNum() {
        showProgress();
        TreeFrultAPI.trade(orderNo, new BaseUICallBack<TradeResponse>(TradeResponse.class) {
            @Override
            public void success(TradeResponse response) {
                if (response.getData() == null) {
                    return;
                }
                // This source has no order number to show, so the top line is removed from the
                // layout and not just blanked.
                expressStatusTv.setVisibility(View.GONE);
                expressCompanyTv.setText(String.format("运  单  号：%s", response.getData().getNu()));
                if (response.getData().getData() != null && response.getData().getData().size() > 0) {
                    expressNumberTv.setText(String.format("更新时间：%s", response.getData().getData().get(0).getTime()));
                }
                LinearLayoutManager manager = new LinearLayoutManager(LogisticsActivity.this, LinearLayoutManager.VERTICAL, false);
                TraceAdapter adapter = new TraceAdapter(LogisticsActivity.this, response.getData().getData());
                traceRv.setLayoutManager(manager);
                traceRv.setAdapter(adapter);
            }

            @Override
            public void onFinish() {
                // onFinish runs after either outcome, so the progress dialog is dismissed even
                // when the response has no data.
                super.onFinish();
                hideProgress();
            }
        });
    }
}
