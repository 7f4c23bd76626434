/*
 * Shows fruit holdings, one FruitBean per row: the goods logo, name, description and a quantity
 * line. The present, send and sale buttons appear only when the fruit count is positive. They pass
 * their row's bean to the ClickListener supplied through setClickListener. The see button and the
 * row itself open FruitDetailActivity.
 */
package com.evvaren.frulttree.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.frulttree.FruitBean;
import com.evvaren.frulttree.ui.activity.my.FruitDetailActivity;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.widget.ShapeImageView;

public class FruitAdapter extends BaseQuickAdapter {

  /**
   * The action lambdas read this field when a button is clicked, not when the row is bound, so it
   * must be set before the buttons can be tapped.
   */
  public ClickListener clickListener;

  public FruitAdapter() {
    super(R.layout.adapter_fruit);
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    FruitBean fruitBean = (FruitBean) item;
    ShapeImageView ivFruitLogo = helper.getView(R.id.iv_fruit_logo);
    GlideUtils.load(mContext, ivFruitLogo, fruitBean.getGoods().getGoodsLog());
    helper.setText(R.id.tv_fruit_name, fruitBean.getGoods().getGoodsName());
    helper.setText(R.id.tv_fruit_content, fruitBean.getGoods().getGoodsDesc());
    // For a count of 5 the label reads 数量：5斤; %s formats the count with its toString.
    helper.setText(R.id.tv_fruit_count, String.format("数量：%s斤", fruitBean.getFruitNum()));
    // A count of zero or below hides all three actions. Both branches are needed because a
    // recycled row must undo the visibility left by the previous item.
    if (fruitBean.getFruitNum() > 0) {
      helper.setVisible(R.id.tv_fruit_present, true);
      helper.setVisible(R.id.tv_fruit_send, true);
      helper.setVisible(R.id.tv_fruit_sale, true);
    } else {
      helper.setVisible(R.id.tv_fruit_present, false);
      helper.setVisible(R.id.tv_fruit_send, false);
      helper.setVisible(R.id.tv_fruit_sale, false);
    }
    helper.setOnClickListener(R.id.tv_fruit_present, v -> clickListener.present(fruitBean));
    helper.setOnClickListener(R.id.tv_fruit_send, v -> clickListener.send(fruitBean));
    helper.setOnClickListener(R.id.tv_fruit_sale, v -> clickListener.sale(fruitBean));
    helper.setOnClickListener(R.id.tv_fruit_see, v -> MyUtils.openActivity(mContext, FruitDetailActivity.class, fruitBean));
    // The see button and a tap anywhere else on the row lead to the same detail screen with the
    // same bean.
    helper.itemView.setOnClickListener(v -> MyUtils.openActivity(mContext, FruitDetailActivity.class, fruitBean));
  }

  public void setClickListener(ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  /**
   * Callbacks for the three row actions; each one receives the FruitBean of the row that was
   * tapped.
   */
  public interface ClickListener {
    void present(FruitBean fruitBean);

    void send(FruitBean fruitBean);

    void sale(FruitBean fruitBean);
  }
}
