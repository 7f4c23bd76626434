/*
 * Connects the withdrawal-method dialog's three option views and its top view to the fragment's
 * fields, and sends all four taps to the single onViewClicked, which tells them apart by id. Each
 * view is found by id, cast where a TextView is needed, stored in the fragment and also kept here,
 * so unbind can remove its listener. unbind clears the fragment's fields, detaches every listener
 * and then clears target, so a repeat call throws.
 */
package com.evvaren.frulttree.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class WithdrawStyleFragment_ViewBinding<T extends WithdrawStyleFragment> implements Unbinder {
  protected T target;

  private View tvWithdrawBankView;

  private View tvWithdrawAlipayView;

  private View tvWithdrawWechatView;

  private View viewTopView;

  @UiThread
  public WithdrawStyleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the layout lacks this id, so a layout
    // change that removes a view fails as soon as the dialog is created.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_bank, "field 'tvWithdrawBank' and method 'onViewClicked'");
    target.tvWithdrawBank = Utils.castView(view, R.id.tv_withdraw_bank, "field 'tvWithdrawBank'", TextView.class);
    tvWithdrawBankView = view;
    // The debouncing listener ignores a tap made before the previous tap's re-enable runs on the
    // main thread, so two quick taps on an option open the withdrawal screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_alipay, "field 'tvWithdrawAlipay' and method 'onViewClicked'");
    target.tvWithdrawAlipay = Utils.castView(view, R.id.tv_withdraw_alipay, "field 'tvWithdrawAlipay'", TextView.class);
    tvWithdrawAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_wechat, "field 'tvWithdrawWechat' and method 'onViewClicked'");
    target.tvWithdrawWechat = Utils.castView(view, R.id.tv_withdraw_wechat, "field 'tvWithdrawWechat'", TextView.class);
    tvWithdrawWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop' and method 'onViewClicked'");
    // viewTop is declared as a plain View, so it is stored without a cast.
    target.viewTop = view;
    viewTopView = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWithdrawBank = null;
    target.tvWithdrawAlipay = null;
    target.tvWithdrawWechat = null;
    target.viewTop = null;

    tvWithdrawBankView.setOnClickListener(null);
    tvWithdrawBankView = null;
    tvWithdrawAlipayView.setOnClickListener(null);
    tvWithdrawAlipayView = null;
    tvWithdrawWechatView.setOnClickListener(null);
    tvWithdrawWechatView = null;
    viewTopView.setOnClickListener(null);
    viewTopView = null;

    this.target = null;
  }
}
