/*
 * Connects the refund layout to a RefundActivity's goods list and delete button, and routes delete
 * clicks to the target's no-argument `onViewClicked`. `unbind` clears both fields and the
 * listener, and throws if called a second time.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class RefundActivity_ViewBinding<T extends RefundActivity> implements Unbinder {
  /**
   * Non-null until `unbind`; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Saved delete button so its listener can still be removed after `target.tvDelete` is nulled.
   */
  private View viewTvDelete;

  @UiThread
  public RefundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, if the id is missing or the view has the wrong type.
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view `p0` is ignored because the target handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a repeated `unbind` before it reaches the null saved view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvGoods = null;
    target.tvDelete = null;

    // Detaching the listener releases the reference its anonymous class holds to `target`.
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;

    this.target = null;
  }
}
