/*
 * Binds tvBackHome from the layout and forwards its clicks to
 * PoultryClaimActivity.onViewClicked(), which takes no argument. unbind() nulls the field, removes
 * the listener and throws if it is called a second time.
 */
package com.cq.hifrult.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;

public class PoultryClaimActivity_ViewBinding<T extends PoultryClaimActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the listener, which captures target.
   */
  private View tvBackHomeClickView;

  @UiThread
  public PoultryClaimActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onViewClicked'");
    target.tvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
    tvBackHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so the clicked view p0 is dropped.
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

    // The listener is detached before the reference is cleared, so the view no longer reaches the
    // activity.
    tvBackHomeClickView.setOnClickListener(null);
    tvBackHomeClickView = null;

    this.target = null;
  }
}
