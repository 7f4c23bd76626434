/*
 * Lists goods sizes by writing each GoodsSizeBean's size name into the row's tv_size text. No
 * other views are bound and no click handling is set.
 */
package com.evvaren.frulttree.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.tree.GoodsSizeBean;

public class FruitSizeAdapter extends BaseQuickAdapter {

  public FruitSizeAdapter() {
    super(R.layout.adapter_fruit_size);
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    helper.setText(R.id.tv_size, ((GoodsSizeBean) item).getSizeName());
  }
}
