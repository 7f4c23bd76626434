/*
 * Fills AmountListActivity's view fields from the inflated layout and wires the unbind text to
 * onViewClicked. The constructor looks up each required view by id and casts it to the field's
 * type, then keeps the clickable view so unbind can detach its listener. unbind nulls every bound
 * field and that listener, then clears target, so a second call throws.
 */
package com.evvaren.frulttree.ui.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class AmountListActivity_ViewBinding<T extends AmountListActivity> implements Unbinder {
  protected T target;

  private View tvUnbindClickView;

  @UiThread
  public AmountListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivAmountLogo = Utils.findRequiredViewAsType(source, R.id.iv_amount_logo, "field 'ivAmountLogo'", ImageView.class);
    target.tvAmountType = Utils.findRequiredViewAsType(source, R.id.tv_amount_type, "field 'tvAmountType'", TextView.class);
    target.tvAmountNo = Utils.findRequiredViewAsType(source, R.id.tv_amount_no, "field 'tvAmountNo'", TextView.class);
    View view;
    // The error text names both the field and the method, because a missing tv_unbind breaks both
    // of them.
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind' and method 'onViewClicked'");
    target.tvUnbind = Utils.castView(view, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    tvUnbindClickView = view;
    // ButterKnife's debouncing listener drops extra clicks that come in quick succession, so a
    // double tap opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.bindAmount = Utils.findRequiredViewAsType(source, R.id.bind_amount, "field 'bindAmount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivAmountLogo = null;
    target.tvAmountType = null;
    target.tvAmountNo = null;
    target.tvUnbind = null;
    target.bindAmount = null;

    // Detaching the listener drops its reference to target along with the view field.
    tvUnbindClickView.setOnClickListener(null);
    tvUnbindClickView = null;

    this.target = null;
  }
}
