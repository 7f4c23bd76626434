/*
 * Binds PoultryClaimActivity's tvBackHome field and sends its clicks to onViewClicked through a
 * DebouncingOnClickListener, which drops taps that come too close together. unbind clears the
 * field and the listener, and can run only once.
 */
package com.evvaren.frulttree.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class PoultryClaimActivity_ViewBinding<T extends PoultryClaimActivity> implements Unbinder {
  protected T target;

  /**
   * Clicked view kept so unbind can remove its listener after the field on the target is cleared.
   */
  private View view2131296911;

  @UiThread
  public PoultryClaimActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onViewClicked'");
    target.tvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBackHome = null;

    // Removing the listener drops its reference to target.
    view2131296911.setOnClickListener(null);
    view2131296911 = null;

    this.target = null;
  }
}
