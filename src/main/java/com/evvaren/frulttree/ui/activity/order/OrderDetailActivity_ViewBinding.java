/*
 * Connects the order detail screen's layout to the fields of an OrderDetailActivity. The
 * constructor looks up each view in `source` by id, stores it in the matching field of `target`,
 * and wires the coupon selector's clicks to `target.onViewClicked`. `unbind` reverses this by
 * clearing every field and removing the listener. Each binding instance can be unbound only once;
 * a second call throws.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.widget.MyItemTextView;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until `unbind`; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Keeps its own reference to the coupon selector so `unbind` can detach the listener after
   * `target.tvGoodsSelectCoupon` has been set to null.
   */
  private View viewTvGoodsSelectCoupon;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws if the id is absent from `source` or the view is of
    // another type, and puts the quoted field description in the message, so a layout change
    // breaks here rather than later.
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", RecyclerView.class);
    target.tvAddressUsername = Utils.findRequiredViewAsType(source, R.id.tv_address_username, "field 'tvAddressUsername'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddressAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_address, "field 'tvAddressAddress'", TextView.class);
    target.ivAddressNext = Utils.findRequiredViewAsType(source, R.id.iv_address_next, "field 'ivAddressNext'", ImageView.class);
    target.tvGoodsAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_all_money, "field 'tvGoodsAllMoney'", TextView.class);
    // Looked up as a plain View first because the same view serves both as the field and as the
    // click source; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_goods_select_coupon, "field 'tvGoodsSelectCoupon' and method 'onViewClicked'");
    target.tvGoodsSelectCoupon = Utils.castView(view, R.id.tv_goods_select_coupon, "field 'tvGoodsSelectCoupon'", TextView.class);
    viewTvGoodsSelectCoupon = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a fast double tap reaches `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so the activity can decide by its id.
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
    // Guards against a second `unbind`, which would otherwise call `setOnClickListener` on the
    // now-null saved view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Removing the listener breaks the reference from the view to the anonymous class, which
    // captures `target`.
    viewTvGoodsSelectCoupon.setOnClickListener(null);
    viewTvGoodsSelectCoupon = null;

    // Clearing `target` last makes any later `unbind` hit the guard above.
    this.target = null;
  }
}
