/*
 * Lists the after-sale request choices for an order: refund only, return with refund, and
 * exchange. initData builds the three rows locally and hands them to ApplySaleAdapter. Each row
 * has an icon, a title, a condition text and a type code.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.order.ApplySaleBean;
import com.evvaren.frulttree.ui.adapter.ApplySaleAdapter;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.widget.ShapeImageView;

import java.util.ArrayList;
import java.util.List;

public class ApplySaleActivity extends BaseActivity {

    @BindView(R.id.lv_apply_sale)
    RecyclerView lvApplySale;
    @BindView(R.id.iv_goods_logo)
    ShapeImageView ivGoodsLogo;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_weight)
    TextView tvGoodsWeight;

    @Override
    public void initView() {
        setCenterTitle("申请售后");
    }

    @Override
    public void initData() {
        RefreshUtils.initList(this, lvApplySale);
        List<ApplySaleBean> list = new ArrayList<>();
        // The last argument is the type code, which runs from 1 to 3 in list order.
        list.add(new ApplySaleBean(R.mipmap.ic_tuik, "仅退款", "未收到货，或卖家协商同意前提下", 1));
        list.add(new ApplySaleBean(R.mipmap.ic_tuihuo, "退货退款", "已收到货，需要退换已收到的货物", 2));
        list.add(new ApplySaleBean(R.mipmap.ic_huanhuo, "换货", "已收到货，需要更换已收到的货物", 3));
        ApplySaleAdapter adapter = new ApplySaleAdapter();
        lvApplySale.setAdapter(adapter);
        // The rows are fixed in code, and nothing here loads them from the network.
        adapter.replaceData(list);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_sale;
    }
}
