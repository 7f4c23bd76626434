/*
 * Binds a TreeBean to a goods row using only its first GoodsSizeBean. The row shows that size's
 * image and name, the goods name, and a price equal to the size price times the goods count. The
 * count is shown as x followed by the number.
 */
package com.evvaren.frulttree.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;

public class GoodsAdapter extends BaseQuickAdapter {

  public GoodsAdapter() {
    super(R.layout.adapter_goods);
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    TreeBean bean = (TreeBean) item;
    ImageView ivGoodLogo = helper.getView(R.id.iv_good_logo);
    // Each item needs at least one goods size, because index 0 is read with no check.
    GlideUtils.load(mContext, ivGoodLogo, bean.getGoodsSize().get(0).getGoodsImg());
    helper.setText(R.id.tv_goods_weight, bean.getGoodsSize().get(0).getSizeName());
    helper.setText(R.id.tv_goods_name, bean.getGoods().getGoodsName());
    // For a size price of 12 and 3 goods, getMoney receives 36.
    helper.setText(R.id.tv_goods_price, MyUtils.getMoney(mContext, bean.getGoodsSize().get(0).getPrice() * bean.getGoodsNum()));
    helper.setText(R.id.tv_goods_count, "x" + bean.getGoodsNum());
  }
}
