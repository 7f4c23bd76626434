/*
 * Renders each tree order row from an OrderListBean. The creation time is always set. When the
 * order has goods, the row also shows the logo, name, unit price and quantity of the first
 * GoodsListBean, plus a styled total line. Any later entries in the list are not shown. Tapping
 * the row opens TreeOrderActivity with the order.
 */
package com.evvaren.frulttree.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.order.GoodsListBean;
import com.evvaren.frulttree.bean.order.OrderListBean;
import com.evvaren.frulttree.bean.tree.GoodsBean;
import com.evvaren.frulttree.ui.activity.order.TreeOrderActivity;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.widget.ShapeImageView;

import java.util.List;

public class FrultTreeOrderAdapter extends BaseQuickAdapter {

  public FrultTreeOrderAdapter() {
    super(R.layout.adapter_frult_tree_order);
  }

  @Override
  protected void convert(BaseViewHolder helper, Object object) {
    OrderListBean bean = (OrderListBean) object;
    helper.setText(R.id.tv_tree_order_time, bean.getCreateTime());
    ShapeImageView ivTreeLogo = helper.getView(R.id.iv_tree_logo);
    List<GoodsListBean> list = bean.getGoodsList();
    // A null or empty goods list skips every goods field and leaves only the time and the click
    // handler bound.
    if (list != null && list.size() > 0) {
      GoodsBean goods = list.get(0).getGoods();
      GlideUtils.load(mContext, ivTreeLogo, goods.getGoodsLog());
      helper.setText(R.id.tv_tree_name, goods.getGoodsName());
      helper.setText(R.id.tv_tree_price, MyUtils.getMoney(mContext, goods.getGoodsPrice()));
      helper.setText(R.id.tv_tree_count, "x" + list.get(0).getNum());
      // The total is the unit price times the first entry's quantity. For example, a price of 10
      // and num 3 pass 30 to getMoney, shown after 共3件 合计.
      String money = String.format("共%s件 合计%s", list.get(0).getNum(), MyUtils.getMoney(mContext, goods.getGoodsPrice() * list.get(0).getNum()));
      SpannableString ss = new SpannableString(money);
      // The yellow span runs from the first ￥ to the end of the text. The enlarging span starts
      // one character later, so only the amount is drawn 1.4 times larger. Both spans require
      // getMoney to put a ￥ into its result.
      ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.yellow)), money.indexOf("￥"), money.length(), 0);
      ss.setSpan(new RelativeSizeSpan(1.4f), money.indexOf("￥") + 1, money.length(), 0);
      helper.setText(R.id.tv_tree_all_money, ss);
    }
    helper.itemView.setOnClickListener(v -> MyUtils.openActivity(mContext, TreeOrderActivity.class, bean));
  }
}
