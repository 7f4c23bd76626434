/*
 * Wires AmountListActivity's view fields to its layout and sends taps on the unbind link to
 * onViewClicked; unbind clears them again. Every lookup is required, so a missing id or a view of
 * the wrong class fails while the screen binds.
 */
package com.cq.hifrult.ui.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;

public class AmountListActivity_ViewBinding<T extends AmountListActivity> implements Unbinder {
  protected T target;

  private View tvUnbindView;

  @UiThread
  public AmountListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivAmountLogo = Utils.findRequiredViewAsType(source, R.id.iv_amount_logo, "field 'ivAmountLogo'", ImageView.class);
    target.tvAmountType = Utils.findRequiredViewAsType(source, R.id.tv_amount_type, "field 'tvAmountType'", TextView.class);
    target.tvAmountNo = Utils.findRequiredViewAsType(source, R.id.tv_amount_no, "field 'tvAmountNo'", TextView.class);
    // The link is fetched as a plain View so that the same object can be cast into the field and
    // also kept in tvUnbindView, which lets unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind' and method 'onViewClicked'");
    target.tvUnbind = Utils.castView(view, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    tvUnbindView = view;
    // ButterKnife's debouncing listener drops repeat taps that come in quick succession, so a
    // double tap shows one dialog.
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
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAmountLogo = null;
    target.tvAmountType = null;
    target.tvAmountNo = null;
    target.tvUnbind = null;
    target.bindAmount = null;

    tvUnbindView.setOnClickListener(null);
    tvUnbindView = null;

    this.target = null;
  }
}
