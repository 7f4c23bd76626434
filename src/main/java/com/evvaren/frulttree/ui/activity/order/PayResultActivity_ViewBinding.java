/*
 * Connects the payment result layout to the fields of a PayResultActivity. It finds each view by
 * id and sends clicks on both the retry button and the home button to the single
 * `target.onViewClicked`. `unbind` clears the fields and both listeners, and may be called only
 * once per instance.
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

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
  /**
   * Non-null until `unbind`; null means the bindings were cleared.
   */
  protected T target;

  /**
   * Saved views for the two clickable buttons, kept so `unbind` can remove their listeners after
   * the target's fields are nulled.
   */
  private View viewReastPay;

  private View viewBackHome;

  @UiThread
  public PayResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing from `source` or
    // the view has another type.
    target.ivStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'ivStatusIcon'", ShapeImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvPayResultNo = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_no, "field 'tvPayResultNo'", MyItemTextView.class);
    target.tvPayResultStyle = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_style, "field 'tvPayResultStyle'", MyItemTextView.class);
    target.tvPayResultName = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_name, "field 'tvPayResultName'", MyItemTextView.class);
    target.tvPayResultMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_money, "field 'tvPayResultMoney'", MyItemTextView.class);
    // The retry button is fetched as a plain View because it is used both as a field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_reast_pay, "field 'tvReastPay' and method 'onViewClicked'");
    target.tvReastPay = Utils.castView(view, R.id.tv_reast_pay, "field 'tvReastPay'", TextView.class);
    viewReastPay = view;
    // The debouncing listener drops a second click that lands before the first is handled, so one
    // tap triggers at most one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The home button gets the same handler; `onViewClicked` tells the two apart by `getId()`.
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onViewClicked'");
    target.tvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
    viewBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // A second `unbind` would otherwise fail on the already-null saved views.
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

    // Detaching each listener drops the captured `target` reference held by its anonymous class.
    viewReastPay.setOnClickListener(null);
    viewReastPay = null;
    viewBackHome.setOnClickListener(null);
    viewBackHome = null;

    this.target = null;
  }
}
