/*
 * Wires an OrderDetailActivity's view fields to the views in its layout and sends clicks on the
 * coupon selector to the activity's onViewClicked. The constructor looks up each required id under
 * source, checks its type and stores it on target. unbind later nulls the same fields and detaches
 * the one listener it set. The binding holds target and the coupon view between the two calls, so
 * unbind is meant to run once after construction, and a second call throws.
 */
package com.cq.hifrult.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;
import com.cq.hifrult.widget.MyItemTextView;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the flag that turns a second unbind into an
   * exception.
   */
  protected T target;

  /**
   * Held apart from target's field so unbind can detach the listener from the exact view it was
   * attached to.
   */
  private View tvGoodsSelectCouponView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing under source or the view has another type, so a layout change fails here at bind
    // time rather than as a later null pointer.
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", RecyclerView.class);
    target.tvAddressUsername = Utils.findRequiredViewAsType(source, R.id.tv_address_username, "field 'tvAddressUsername'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddressAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_address, "field 'tvAddressAddress'", TextView.class);
    target.ivAddressNext = Utils.findRequiredViewAsType(source, R.id.iv_address_next, "field 'ivAddressNext'", ImageView.class);
    target.tvGoodsAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_all_money, "field 'tvGoodsAllMoney'", TextView.class);
    // The coupon selector is fetched as a plain View first because it serves both the field and
    // the click binding; castView then checks its type with the same kind of message.
    view = Utils.findRequiredView(source, R.id.tv_goods_select_coupon, "field 'tvGoodsSelectCoupon' and method 'onViewClicked'");
    target.tvGoodsSelectCoupon = Utils.castView(view, R.id.tv_goods_select_coupon, "field 'tvGoodsSelectCoupon'", TextView.class);
    tvGoodsSelectCouponView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, and the clicked view is passed through
    // so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsCouponName = Utils.findRequiredViewAsType(source, R.id.tv_goods_coupon_name, "field 'tvGoodsCouponName'", TextView.class);
    target.tvGoodsCouponType = Utils.findRequiredViewAsType(source, R.id.tv_goods_coupon_type, "field 'tvGoodsCouponType'", MyItemTextView.class);
    target.tvGoodsCouponContent = Utils.findRequiredViewAsType(source, R.id.tv_goods_coupon_content, "field 'tvGoodsCouponContent'", MyItemTextView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", MyItemTextView.class);
    target.tvDeliverMoney = Utils.findRequiredViewAsType(source, R.id.tv_deliver_money, "field 'tvDeliverMoney'", MyItemTextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", MyItemTextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", MyItemTextView.class);
    target.tvPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_pay_style, "field 'tvPayStyle'", MyItemTextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", MyItemTextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", MyItemTextView.class);
    target.tvGoodsOne = Utils.findRequiredViewAsType(source, R.id.tv_goods_one, "field 'tvGoodsOne'", TextView.class);
    target.tvGoodsTwo = Utils.findRequiredViewAsType(source, R.id.tv_goods_two, "field 'tvGoodsTwo'", TextView.class);
    target.tvGoodsThree = Utils.findRequiredViewAsType(source, R.id.tv_goods_three, "field 'tvGoodsThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity no longer holds its views, and any code that touches
    // these fields later sees null.
    target.lvGoods = null;
    target.tvAddressUsername = null;
    target.tvAddressPhone = null;
    target.tvAddressAddress = null;
    target.ivAddressNext = null;
    target.tvGoodsAllMoney = null;
    target.tvGoodsSelectCoupon = null;
    target.tvGoodsCouponName = null;
    target.tvGoodsCouponType = null;
    target.tvGoodsCouponContent = null;
    target.tvGoodsMoney = null;
    target.tvDeliverMoney = null;
    target.tvCouponMoney = null;
    target.tvOrderNo = null;
    target.tvPayStyle = null;
    target.tvCreateTime = null;
    target.tvSendTime = null;
    target.tvGoodsOne = null;
    target.tvGoodsTwo = null;
    target.tvGoodsThree = null;

    // The anonymous listener captures target, so detaching it removes the view's path back to the
    // activity.
    tvGoodsSelectCouponView.setOnClickListener(null);
    tvGoodsSelectCouponView = null;

    this.target = null;
  }
}
