/*
 * Shows one tree order taken from the launching Intent and offers a sell button guarded by a
 * confirmation dialog. getLayout, initView and initData override BaseActivity hooks. The annotated
 * view fields are assigned by TreeOrderActivity_ViewBinding, and initData writes the order's first
 * goods entry, totals, claim time, order number and pay type into them. A tap on the sell view
 * reaches onViewClicked through the binding's click listener.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.order.GoodsListBean;
import com.evvaren.frulttree.bean.order.OrderListBean;
import com.evvaren.frulttree.bean.tree.GoodsBean;
import com.evvaren.frulttree.bean.type.PayType;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.widget.ConfirmDialog;
import com.evvaren.frulttree.widget.MyItemTextView;
import com.evvaren.frulttree.widget.ShapeImageView;

public class TreeOrderActivity extends BaseActivity {
    @BindView(R.id.iv_tree_logo)
    ShapeImageView ivTreeLogo;
    @BindView(R.id.tv_tree_name)
    TextView tvTreeName;
    @BindView(R.id.tv_tree_price)
    TextView tvTreePrice;
    @BindView(R.id.tv_tree_count)
    TextView tvTreeCount;
    @BindView(R.id.tv_tree_goods_allmoney)
    TextView tvTreeGoodsAllmoney;
    @BindView(R.id.tv_tree_order_allmoney)
    TextView tvTreeOrderAllmoney;
    @BindView(R.id.tv_tree_get_time)
    TextView tvTreeGetTime;
    @BindView(R.id.tv_tree_order_no)
    MyItemTextView tvTreeOrderNo;
    @BindView(R.id.tv_tree_select_coupon)
    TextView tvTreeSelectCoupon;
    @BindView(R.id.tv_tree_coupon_name)
    TextView tvTreeCouponName;
    @BindView(R.id.tv_tree_pay_type)
    MyItemTextView tvTreePayType;
    @BindView(R.id.tv_tree_coupon_type)
    MyItemTextView tvTreeCouponType;
    @BindView(R.id.tv_tree_coupon_content)
    MyItemTextView tvTreeCouponContent;
    @BindView(R.id.tv_tree_fruit_count)
    MyItemTextView tvTreeFruitCount;
    @BindView(R.id.tv_tree_order_sale)
    TextView tvTreeOrderSale;

    /**
     * Order read from the Intent in initData; every later view update dereferences it, so the
     * extra must be present or the goods-list check throws.
     */
    OrderListBean bean;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_tree;
    }

    @Override
    public void initView() {
        setCenterTitle("果树详情");
        MyUtils.pull(getRootView(), this);
    }

    @Override
    public void initData() {
        bean = getIntent().getParcelableExtra("");
        // Only the first goods entry is shown. With a null or empty list the product block keeps
        // its layout defaults, while claim time, order number and pay type below are still filled.
        if (bean.getGoodsList() != null && bean.getGoodsList().size() > 0) {
            GoodsBean goodsBean = bean.getGoodsList().get(0).getGoods();
            GlideUtils.load(this, ivTreeLogo, goodsBean.getGoodsLog());
            tvTreeName.setText(goodsBean.getGoodsName());
            tvTreePrice.setText(MyUtils.getMoney(this, goodsBean.getGoodsPrice()));
            tvTreeCount.setText("x" + bean.getGoodsList().get(0).getNum());
            // Line total is unit price times quantity, e.g. price 25 and quantity 4 give 100, then
            // formatted by MyUtils.getMoney.
            tvTreeGoodsAllmoney.setText(MyUtils.getMoney(this, goodsBean.getGoodsPrice() * bean.getGoodsList().get(0).getNum()));
            String str = String.format("共%s件 合计：%s", bean.getGoodsList().get(0).getNum(), MyUtils.getMoney(this, goodsBean.getGoodsPrice() * bean.getGoodsList().get(0).getNum()));
            SpannableString spanText = new SpannableString(str);
            // Both spans find the amount by the first "￥" in the text, so getMoney's output must
            // contain that sign, or indexOf returns -1 and setSpan rejects the negative start. The
            // colour starts at the sign; the 1.4x size starts one character later, enlarging only
            // the digits.
            spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.yellow)), str.indexOf("￥"), str.length(), 0);
            spanText.setSpan(new RelativeSizeSpan(1.4f), str.indexOf("￥") + 1, str.length(), 0);
            tvTreeOrderAllmoney.setText(spanText);
            // String concatenation turns the first entry's tree total into text for setMsg.
            tvTreeFruitCount.setMsg("" + bean.getGoodsList().get(0).getGoodsSize().getTreeTotalNum());
        }
        tvTreeGetTime.setText(String.format("认领时间：%s", bean.getPayTime()));
        tvTreeOrderNo.setMsg(bean.getOrderNum());
        // The pay type goes through Integer.valueOf and PayType.style, and that result becomes the
        // pay type row's message.
        tvTreePayType.setMsg(PayType.style(Integer.valueOf(bean.getPayType())));
    }

    @OnClick(R.id.tv_tree_order_sale)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tree_order_sale:
                // The left button gets no listener. The right callback only calls finish(), so
                // confirming closes this screen and nothing else happens in this class.
                ConfirmDialog.showDialog(this
                        , "温馨提示"
                        , "是否卖掉果树?"
                        , "取消"
                        , "确定"
                        , null
                        , new ConfirmDialog.OnRightListener() {
                            @Override
                            public void onClick(ConfirmDialog dialog) {
                                finish();
                            }
                        });
                break;
        }
    }

}
