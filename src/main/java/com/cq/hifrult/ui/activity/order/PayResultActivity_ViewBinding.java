/*
 * Binds PayResultActivity's view fields to its layout and sends clicks on both the retry and home
 * buttons to the single onViewClicked handler, which tells them apart by view id. unbind nulls
 * every field, detaches both listeners and clears target, so a second call throws.
 */
package com.cq.hifrult.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;
import com.cq.hifrult.widget.MyItemTextView;
import com.cq.hifrult.widget.ShapeImageView;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
  protected T target;

  /**
   * Both clicked views are kept apart from target's fields so unbind can detach the exact
   * listeners it attached.
   */
  private View reastPayView;

  private View backHomeView;

  @UiThread
  public PayResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type throws IllegalStateException at bind time, naming the
    // quoted field.
    target.ivStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'ivStatusIcon'", ShapeImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvPayResultNo = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_no, "field 'tvPayResultNo'", MyItemTextView.class);
    target.tvPayResultStyle = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_style, "field 'tvPayResultStyle'", MyItemTextView.class);
    target.tvPayResultName = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_name, "field 'tvPayResultName'", MyItemTextView.class);
    target.tvPayResultMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_money, "field 'tvPayResultMoney'", MyItemTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reast_pay, "field 'tvReastPay' and method 'onViewClicked'");
    target.tvReastPay = Utils.castView(view, R.id.tv_reast_pay, "field 'tvReastPay'", TextView.class);
    reastPayView = view;
    // Rapid repeat taps are dropped by the debouncing listener, which limits double runs of the
    // activity-closing and MainActivity-starting paths.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for the second button; the first one was already saved in
    // reastPayView above.
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onViewClicked'");
    target.tvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayResultDes = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_des, "field 'tvPayResultDes'", TextView.class);
    target.tvPaySubdes = Utils.findRequiredViewAsType(source, R.id.tv_pay_subdes, "field 'tvPaySubdes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivStatusIcon = null;
    target.tvPayStatus = null;
    target.tvPayResultNo = null;
    target.tvPayResultStyle = null;
    target.tvPayResultName = null;
    target.tvPayResultMoney = null;
    target.tvReastPay = null;
    target.tvBackHome = null;
    target.tvPayResultDes = null;
    target.tvPaySubdes = null;

    // Detaching the listeners removes the views' references to target held by the anonymous
    // listeners.
    reastPayView.setOnClickListener(null);
    reastPayView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;

    this.target = null;
  }
}
