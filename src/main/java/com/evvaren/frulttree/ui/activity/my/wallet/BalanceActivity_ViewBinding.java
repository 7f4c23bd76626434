/*
 * Binds BalanceActivity's five view fields and sends clicks on back, tv_excharge, tv_withdraw and
 * tv_bill to a single onViewClicked(View). The tapped view is passed in, so its id picks the
 * branch. Each clickable view is kept in its own field so unbind can remove that exact listener.
 * unbind checks target, nulls the fields, detaches all four listeners and clears target, so a
 * second call throws IllegalStateException.
 */
package com.evvaren.frulttree.ui.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class BalanceActivity_ViewBinding<T extends BalanceActivity> implements Unbinder {
  protected T target;

  private View ivBackClickView;

  private View tvExchargeClickView;

  private View tvWithdrawClickView;

  private View tvBillClickView;

  @UiThread
  public BalanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup, and the matching ClickView field keeps each
    // view after the local moves on.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the switch on getId in onViewClicked can tell the four apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_excharge, "field 'tvExcharge' and method 'onViewClicked'");
    target.tvExcharge = Utils.castView(view, R.id.tv_excharge, "field 'tvExcharge'", TextView.class);
    tvExchargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill, "field 'tvBill' and method 'onViewClicked'");
    target.tvBill = Utils.castView(view, R.id.tv_bill, "field 'tvBill'", TextView.class);
    tvBillClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_balance_money has no click handler, so it is looked up directly as a TextView and not
    // kept for unbind.
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBack = null;
    target.tvExcharge = null;
    target.tvWithdraw = null;
    target.tvBill = null;
    target.tvBalanceMoney = null;

    // Each listener is removed before its field is nulled, because once nulled the view can no
    // longer be reached to detach it.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvExchargeClickView.setOnClickListener(null);
    tvExchargeClickView = null;
    tvWithdrawClickView.setOnClickListener(null);
    tvWithdrawClickView = null;
    tvBillClickView.setOnClickListener(null);
    tvBillClickView = null;

    this.target = null;
  }
}
