/*
 * Lists goods categories by name. Tapping one opens FrultListActivity with a HomeFrultParams that
 * carries the category's rank as its type, together with its name.
 */
package com.evvaren.frulttree.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.home.GoodsType;
import com.evvaren.frulttree.bean.params.HomeFrultParams;
import com.evvaren.frulttree.ui.activity.home.FrultListActivity;
import com.evvaren.frulttree.utils.MyUtils;

public class GoodsTypeAdapter extends BaseQuickAdapter {

  public GoodsTypeAdapter() {
    super(R.layout.adapter_goods_type);
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    GoodsType goodsType = (GoodsType) item;
    helper.setText(R.id.tv_type, goodsType.getTypeName());
    // The params object is built at tap time from the GoodsType captured for this row, so each
    // click sends that row's rank and name.
    helper.itemView.setOnClickListener(view -> {
      HomeFrultParams params = new HomeFrultParams();
      params.setType(goodsType.getRank());
      params.setName(goodsType.getTypeName());
      MyUtils.openActivity(mContext, FrultListActivity.class, params);
    });
  }
}
