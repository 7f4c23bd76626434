/*
 * Shows a refund detail screen with a goods list filled with two fixed entries and a delete button
 * that asks for confirmation. Confirming only finishes the activity; this code sends no request.
 */
package com.cq.hifrult.ui.activity.order;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.ui.adapter.GoodsAdapter;
import com.cq.hifrult.utils.RefreshUtils;
import com.cq.hifrult.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class RefundActivity extends BaseActivity {
    @BindView(R.id.lv_goods)
    RecyclerView lvGoods;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @Override
    public void initView() {
        setCenterTitle("退款详情");
        // The list is set up through RefreshUtils before the adapter is attached and filled.
        RefreshUtils.initList(this, lvGoods);
        GoodsAdapter adapter = new GoodsAdapter();
        lvGoods.setAdapter(adapter);
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("1");
        adapter.replaceData(list);

    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.tv_delete)
    public void onViewClicked() {
        // Only the right button gets a listener, and its callback finishes the activity; the left
        // button has none.
        ConfirmDialog.showDialog(this, "温馨提示", "您确认删除订单吗?", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {
                finish();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_refund;
    }
}
