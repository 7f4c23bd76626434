/*
 * Attaches four views of an ApplySaleActivity to its fields: the option list, the goods image, the
 * goods name and the goods weight. The binding happens on the UI thread once the layout is
 * available. The target is kept only until unbind is called once, and unbind then nulls every
 * field.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.widget.ShapeImageView;

public class ApplySaleActivity_ViewBinding<T extends ApplySaleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ApplySaleActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or maps to a view of another type.
    target.ivGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'ivGoodsLogo'", ShapeImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
    target.lvApplySale = Utils.findRequiredViewAsType(source, R.id.lv_apply_sale, "field 'lvApplySale'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of doing nothing, which marks a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoodsLogo = null;
    target.tvGoodsName = null;
    target.tvGoodsWeight = null;
    target.lvApplySale = null;

    // Dropping the target reference is what marks this binding as spent.
    this.target = null;
  }
}
