/*
 * Connects TreeOrderActivity's annotated fields to the views under a given root and routes the
 * sell view's clicks back to onViewClicked. The constructor looks up each view by id and assigns
 * it straight into the target's fields. unbind reverses this: it nulls every field, detaches the
 * click listener and drops the target. Each instance supports one unbind; a second call throws.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.widget.MyItemTextView;
import com.evvaren.frulttree.widget.ShapeImageView;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class TreeOrderActivity_ViewBinding<T extends TreeOrderActivity> implements Unbinder {
  /**
   * Activity whose fields are written. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept apart from the target field so unbind can still remove the click listener after
   * target.tvTreeOrderSale has been nulled.
   */
  private View tvTreeOrderSaleView;

  @UiThread
  public TreeOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from source or the view is not of
    // the requested class. A layout change therefore fails here rather than as a later null.
    target.ivTreeLogo = Utils.findRequiredViewAsType(source, R.id.iv_tree_logo, "field 'ivTreeLogo'", ShapeImageView.class);
    target.tvTreeName = Utils.findRequiredViewAsType(source, R.id.tv_tree_name, "field 'tvTreeName'", TextView.class);
    target.tvTreePrice = Utils.findRequiredViewAsType(source, R.id.tv_tree_price, "field 'tvTreePrice'", TextView.class);
    target.tvTreeCount = Utils.findRequiredViewAsType(source, R.id.tv_tree_count, "field 'tvTreeCount'", TextView.class);
    target.tvTreeGoodsAllmoney = Utils.findRequiredViewAsType(source, R.id.tv_tree_goods_allmoney, "field 'tvTreeGoodsAllmoney'", TextView.class);
    target.tvTreeOrderAllmoney = Utils.findRequiredViewAsType(source, R.id.tv_tree_order_allmoney, "field 'tvTreeOrderAllmoney'", TextView.class);
    target.tvTreeGetTime = Utils.findRequiredViewAsType(source, R.id.tv_tree_get_time, "field 'tvTreeGetTime'", TextView.class);
    target.tvTreeOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_tree_order_no, "field 'tvTreeOrderNo'", MyItemTextView.class);
    target.tvTreeSelectCoupon = Utils.findRequiredViewAsType(source, R.id.tv_tree_select_coupon, "field 'tvTreeSelectCoupon'", TextView.class);
    target.tvTreeCouponName = Utils.findRequiredViewAsType(source, R.id.tv_tree_coupon_name, "field 'tvTreeCouponName'", TextView.class);
    target.tvTreePayType = Utils.findRequiredViewAsType(source, R.id.tv_tree_pay_type, "field 'tvTreePayType'", MyItemTextView.class);
    target.tvTreeCouponType = Utils.findRequiredViewAsType(source, R.id.tv_tree_coupon_type, "field 'tvTreeCouponType'", MyItemTextView.class);
    target.tvTreeCouponContent = Utils.findRequiredViewAsType(source, R.id.tv_tree_coupon_content, "field 'tvTreeCouponContent'", MyItemTextView.class);
    target.tvTreeFruitCount = Utils.findRequiredViewAsType(source, R.id.tv_tree_fruit_count, "field 'tvTreeFruitCount'", MyItemTextView.class);
    // The sell view is fetched untyped first because it serves both as a field and as the click
    // source. The description names both uses so a missing view reports each.
    view = Utils.findRequiredView(source, R.id.tv_tree_order_sale, "field 'tvTreeOrderSale' and method 'onViewClicked'");
    target.tvTreeOrderSale = Utils.castView(view, R.id.tv_tree_order_sale, "field 'tvTreeOrderSale'", TextView.class);
    tvTreeOrderSaleView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable is posted back to the
    // main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTreeLogo = null;
    target.tvTreeName = null;
    target.tvTreePrice = null;
    target.tvTreeCount = null;
    target.tvTreeGoodsAllmoney = null;
    target.tvTreeOrderAllmoney = null;
    target.tvTreeGetTime = null;
    target.tvTreeOrderNo = null;
    target.tvTreeSelectCoupon = null;
    target.tvTreeCouponName = null;
    target.tvTreePayType = null;
    target.tvTreeCouponType = null;
    target.tvTreeCouponContent = null;
    target.tvTreeFruitCount = null;
    target.tvTreeOrderSale = null;

    // Clearing the listener drops the view's reference to the anonymous listener, which holds the
    // final target.
    tvTreeOrderSaleView.setOnClickListener(null);
    tvTreeOrderSaleView = null;

    this.target = null;
  }
}
