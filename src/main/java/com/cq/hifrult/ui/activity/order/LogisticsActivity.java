/*
 * Shows shipment tracking. initData picks one of two lookups from the intent extras, and the
 * success handler fills the header labels and a vertical list of trace entries. When both an order
 * id and an order number are present, it queries OrderAPI by id and shows the order number in the
 * header. With only an order number, it queries TreeFrultAPI by that number and hides the
 * order-number line. An empty order number means no request at all.
 */
package com.cq.hifrult.ui.activity.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cq.hifrult.R;
import com.cq.hifrult.api.OrderAPI;
import com.cq.hifrult.api.TreeFrultAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.user.TradeResponse;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.TraceAdapter;

public class LogisticsActivity extends BaseActivity {

    @BindView(R.id.express_status_tv)
    TextView expressStatusTv;
    @BindView(R.id.express_company_tv)
    TextView expressCompanyTv;
    @BindView(R.id.express_number_tv)
    TextView expressNumberTv;
    @BindView(R.id.traceRv)
    RecyclerView traceRv;

    private String orderId,orderNo;

    @Override
    protected int getLayout() {
        return R.layout.activity_logistics;
    }

    @Override
    public void initView() {
        setCenterTitle("查看物流");
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("");
        orderNo = getIntent().getStringExtra("orderNo");
        // The two-field case is tested first, so an intent carrying both extras never falls
        // through to the order-number lookup.
        if(!TextUtils.isEmpty(orderId)&&!TextUtils.isEmpty(orderNo))
            getTrade();
        else if(!TextUtils.isEmpty(orderNo))
            getTradeTakeNum();
    }

    private void getTrade() {
        showProgress();
        OrderAPI.trade(orderId, new BaseUICallBack<TradeResponse>(TradeResponse.class) {
            @Override
            public void success(TradeResponse response) {
                // A response without data leaves the labels and list as the layout defines them.
                if(response.getData()==null)return;

                expressStatusTv.setText(String.format("订  单  号：%s", orderNo));
                expressCompanyTv.setText(String.format("运  单  号：%s", response.getData().getNu()));
                // The first trace entry's time fills the update label; with no entries, that label
                // keeps its layout text.
                if(response.getData().getData()!=null&&response.getData().getData().size()>0)
                    expressNumberTv.setText(String.format("更新时间：%s", response.getData().getData().get(0).getTime()));

                // Layout manager and adapter are created for each response, so the list shows only
                // this response's entries.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LogisticsActivity.this, LinearLayoutManager.VERTICAL, false);
                TraceAdapter traceAdapter = new TraceAdapter(LogisticsActivity.this, response.getData().getData());
                traceRv.setLayoutManager(linearLayoutManager);
                traceRv.setAdapter(traceAdapter);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the indicator shown at the start of getTrade.
                hideProgress();
            }
        });
    }

    private void getTradeTakeNum() {
        showProgress();
        TreeFrultAPI.trade(orderNo, new BaseUICallBack<TradeResponse>(TradeResponse.class) {
            @Override
            public void success(TradeResponse response) {
                if(response.getData()==null)return;

                // This lookup has no order number to show, so its header line is removed instead
                // of left blank.
                expressStatusTv.setVisibility(View.GONE);
                expressCompanyTv.setText(String.format("运  单  号：%s", response.getData().getNu()));
                if(response.getData().getData()!=null&&response.getData().getData().size()>0)
                    expressNumberTv.setText(String.format("更新时间：%s", response.getData().getData().get(0).getTime()));

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LogisticsActivity.this, LinearLayoutManager.VERTICAL, false);
                TraceAdapter traceAdapter = new TraceAdapter(LogisticsActivity.this, response.getData().getData());
                traceRv.setLayoutManager(linearLayoutManager);
                traceRv.setAdapter(traceAdapter);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the indicator shown at the start of getTradeTakeNum.
                hideProgress();
            }
        });
    }
}
