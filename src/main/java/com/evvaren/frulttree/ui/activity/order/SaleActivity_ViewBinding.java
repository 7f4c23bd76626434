/*
 * Connects a SaleActivity to the views of its inflated layout: the constructor looks up each
 * required view by id and stores it in the activity's fields, and sends taps on the call-phone and
 * apply-sale views to the activity's onViewClicked. unbind reverses this by clearing the fields,
 * detaching both click listeners and dropping the target, so the bindings can be cleared only once
 * per instance.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.widget.ShowAllGridView;

public class SaleActivity_ViewBinding<T extends SaleActivity> implements Unbinder {
  protected T target;

  /**
   * The call-phone view is kept here only so unbind can detach its click listener later.
   */
  private View tvCallPhoneClickView;

  private View tvApplySaleClickView;

  @UiThread
  public SaleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils throws if an id is missing from source or its view has the wrong type, so binding
    // stops at the first bad lookup.
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.tvRefundDes = Utils.findRequiredViewAsType(source, R.id.tv_refund_des, "field 'tvRefundDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onViewClicked'");
    target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    tvCallPhoneClickView = view;
    // Both tap targets share the one onViewClicked handler, which gets the clicked view so it can
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.gvRefundResion = Utils.findRequiredViewAsType(source, R.id.gv_refund_resion, "field 'gvRefundResion'", ShowAllGridView.class);
    target.etRefundResion = Utils.findRequiredViewAsType(source, R.id.et_refund_resion, "field 'etRefundResion'", EditText.class);
    target.gvRefundPhone = Utils.findRequiredViewAsType(source, R.id.gv_refund_phone, "field 'gvRefundPhone'", ShowAllGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_sale, "field 'tvApplySale' and method 'onViewClicked'");
    target.tvApplySale = Utils.castView(view, R.id.tv_apply_sale, "field 'tvApplySale'", TextView.class);
    tvApplySaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRefundMoney = null;
    target.tvRefundDes = null;
    target.tvCallPhone = null;
    target.gvRefundResion = null;
    target.etRefundResion = null;
    target.gvRefundPhone = null;
    target.tvApplySale = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference target, after unbinding.
    tvCallPhoneClickView.setOnClickListener(null);
    tvCallPhoneClickView = null;
    tvApplySaleClickView.setOnClickListener(null);
    tvApplySaleClickView = null;

    this.target = null;
  }
}
