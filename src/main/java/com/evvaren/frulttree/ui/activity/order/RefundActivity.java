/*
 * Shows the refund details screen: a goods list that starts empty and a delete button. Pressing
 * delete opens a confirmation dialog, and confirming only closes the screen, with no request sent.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.ui.adapter.GoodsAdapter;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * description:退款详情
 */

public class RefundActivity extends BaseActivity {
    @BindView(R.id.lv_goods)
    RecyclerView lvGoods;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @Override
    public void initView() {
        setCenterTitle("退款详情");
        // `RefreshUtils.initList` prepares the list before the adapter is attached.
        RefreshUtils.initList(this, lvGoods);
        GoodsAdapter goodsAdapter = new GoodsAdapter();
        lvGoods.setAdapter(goodsAdapter);
        // No order data reaches this screen, so the goods list starts empty.
        List list = new ArrayList<>();
        goodsAdapter.replaceData(list);
    }

    /**
     * Nothing is loaded; the screen relies only on what `initView` sets up.
     */
    @Override
    public void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_refund;
    }

    @OnClick(R.id.tv_delete)
    public void onViewClicked() {
        // The left button, 取消 ("cancel"), has no listener. Only the right button, 确定 ("confirm"),
        // acts, and it just calls `finish()`.
        ConfirmDialog.showDialog(this, "温馨提示", "您确认删除订单吗?",
                "取消", "确定", null, new ConfirmDialog.OnRightListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        finish();
                    }
                });
    }
}
