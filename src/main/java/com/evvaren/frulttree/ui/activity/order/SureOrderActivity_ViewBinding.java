/*
 * Binds SureOrderActivity's views and click handlers. The constructor looks up each view by id in
 * source and stores it in the matching field of the target activity. For the seven clickable views
 * it also attaches a DebouncingOnClickListener that forwards to onViewClicked. Those views are
 * kept in this binder's own fields so unbind can remove their listeners after the activity's
 * fields are nulled. unbind may run once only; a second call throws because target is already
 * null.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.widget.MyItemTextView;

public class SureOrderActivity_ViewBinding<T extends SureOrderActivity> implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each of these seven fields holds one clickable view, kept only so unbind can detach its
   * listener.
   */
  private View viewDelivery;

  private View viewCoupon;

  private View viewInvoice;

  private View viewRemark;

  private View viewPayStyle;

  private View viewSubmit;

  private View viewSelectAddress;

  @UiThread
  public SureOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time with a message naming the field if the id is missing
    // or the view has the wrong type.
    target.tvAddressUsername = Utils.findRequiredViewAsType(source, R.id.tv_address_username, "field 'tvAddressUsername'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddressAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_address, "field 'tvAddressAddress'", TextView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", RecyclerView.class);
    // Lookup and cast are split here because the same view feeds both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_order_delivery, "field 'tvOrderDelivery' and method 'onViewClicked'");
    target.tvOrderDelivery = Utils.castView(view, R.id.tv_order_delivery, "field 'tvOrderDelivery'", MyItemTextView.class);
    viewDelivery = view;
    // The debouncing listener suppresses rapid repeat clicks, which matters most for the submit
    // button further down.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_coupon, "field 'tvOrderCoupon' and method 'onViewClicked'");
    target.tvOrderCoupon = Utils.castView(view, R.id.tv_order_coupon, "field 'tvOrderCoupon'", MyItemTextView.class);
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two total text views only display money, so they are bound without click listeners.
    target.tvGoodsAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_all_money, "field 'tvGoodsAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_invoice, "field 'tvOrderInvoice' and method 'onViewClicked'");
    target.tvOrderInvoice = Utils.castView(view, R.id.tv_order_invoice, "field 'tvOrderInvoice'", MyItemTextView.class);
    viewInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_remark, "field 'tvOrderRemark' and method 'onViewClicked'");
    target.tvOrderRemark = Utils.castView(view, R.id.tv_order_remark, "field 'tvOrderRemark'", MyItemTextView.class);
    viewRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_style, "field 'tvPayStyle' and method 'onViewClicked'");
    target.tvPayStyle = Utils.castView(view, R.id.tv_pay_style, "field 'tvPayStyle'", MyItemTextView.class);
    viewPayStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onViewClicked'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    viewSubmit = view;
    // Debouncing the submit click keeps a double tap from sending the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_address, "field 'rlSelectAddress' and method 'onViewClicked'");
    target.rlSelectAddress = Utils.castView(view, R.id.rl_select_address, "field 'rlSelectAddress'", RelativeLayout.class);
    viewSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is used so the check and the field clearing act on the same target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAddressUsername = null;
    target.tvAddressPhone = null;
    target.tvAddressAddress = null;
    target.lvGoods = null;
    target.tvOrderDelivery = null;
    target.tvOrderCoupon = null;
    target.tvGoodsAllMoney = null;
    target.tvOrderInvoice = null;
    target.tvOrderRemark = null;
    target.tvPayStyle = null;
    target.tvAllMoney = null;
    target.tvSubmitOrder = null;
    target.rlSelectAddress = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    viewDelivery.setOnClickListener(null);
    viewDelivery = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewInvoice.setOnClickListener(null);
    viewInvoice = null;
    viewRemark.setOnClickListener(null);
    viewRemark = null;
    viewPayStyle.setOnClickListener(null);
    viewPayStyle = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSelectAddress.setOnClickListener(null);
    viewSelectAddress = null;

    this.target = null;
  }
}
