/*
 * Connects the five views of a goods row to a GoodsItemAdapter.Holder. The constructor finds each
 * view by id within the row and stores it in the holder field of the matching name. unbind sets
 * those fields to null and then drops the holder, so each binding can be undone only once.
 */
package com.evvaren.frulttree.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.widget.ShapeImageView;

public class GoodsItemAdapter$Holder_ViewBinding<T extends GoodsItemAdapter.Holder> implements Unbinder {
  /**
   * Holder bound by this object; unbind sets it to null, which lets a repeated unbind be detected.
   */
  protected T target;

  @UiThread
  public GoodsItemAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent from
    // the row or the view has a different type.
    target.ivGoodLogo = Utils.findRequiredViewAsType(source, R.id.iv_good_logo, "field 'ivGoodLogo'", ShapeImageView.class);
    target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoodLogo = null;
    target.tvGoodsWeight = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsCount = null;

    this.target = null;
  }
}
