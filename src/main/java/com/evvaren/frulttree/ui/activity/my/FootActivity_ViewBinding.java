/*
 * Finds FootActivity's list, refresh layout and delete button by id from the root and fails at
 * once if a view is missing or has the wrong type. It routes delete taps to onClick. unbind clears
 * these views and the listener, and only once.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FootActivity_ViewBinding<T extends FootActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the delete button so its listener can be removed in unbind after tvFootDel is set to
   * null.
   */
  private View view2131296984;

  @UiThread
  public FootActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvFoot = Utils.findRequiredViewAsType(source, R.id.lv_foot, "field 'lvFoot'", RecyclerView.class);
    target.smartFoot = Utils.findRequiredViewAsType(source, R.id.smart_foot, "field 'smartFoot'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_foot_del, "field 'tvFootDel' and method 'onClick'");
    target.tvFootDel = Utils.castView(view, R.id.tv_foot_del, "field 'tvFootDel'", TextView.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind. The target reference is cleared last, so this check trips
    // only after a complete first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvFoot = null;
    target.smartFoot = null;
    target.tvFootDel = null;

    view2131296984.setOnClickListener(null);
    view2131296984 = null;

    this.target = null;
  }
}
