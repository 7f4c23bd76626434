/*
 * Binds BalanceActivity's back icon, three action labels and balance text to its layout. Taps on
 * the four clickable views all go to one onViewClicked(View) handler, and p0 is passed through so
 * that handler can tell them apart by id. Each clickable view is also kept in its own field so
 * that unbind can detach its listener. The balance text takes no taps and is found by type alone.
 */
package com.cq.hifrult.ui.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;

public class BalanceActivity_ViewBinding<T extends BalanceActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View tvExchargeView;

  private View tvWithdrawView;

  private View tvBillView;

  @UiThread
  public BalanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not of the expected class, so a layout mismatch fails as soon as the screen binds.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops taps that come in quick succession, so a fast double tap does
    // not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_excharge, "field 'tvExcharge' and method 'onViewClicked'");
    target.tvExcharge = Utils.castView(view, R.id.tv_excharge, "field 'tvExcharge'", TextView.class);
    tvExchargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill, "field 'tvBill' and method 'onViewClicked'");
    target.tvBill = Utils.castView(view, R.id.tv_bill, "field 'tvBill'", TextView.class);
    tvBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvExcharge = null;
    target.tvWithdraw = null;
    target.tvBill = null;
    target.tvBalanceMoney = null;

    // Removing each listener before dropping the view reference stops taps from calling into the
    // activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvExchargeView.setOnClickListener(null);
    tvExchargeView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvBillView.setOnClickListener(null);
    tvBillView = null;

    this.target = null;
  }
}
