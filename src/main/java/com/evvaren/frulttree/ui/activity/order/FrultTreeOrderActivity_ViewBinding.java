/*
 * Binds the tree list's RecyclerView and refresh layout into the activity fields after the layout
 * is inflated, and unbind() nulls them once; a missing id or wrong type throws during the
 * constructor.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FrultTreeOrderActivity_ViewBinding<T extends FrultTreeOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FrultTreeOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvFrulttree = Utils.findRequiredViewAsType(source, R.id.lv_frulttree, "field 'lvFrulttree'", RecyclerView.class);
    target.smartFrulttree = Utils.findRequiredViewAsType(source, R.id.smart_frulttree, "field 'smartFrulttree'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvFrulttree = null;
    target.smartFrulttree = null;

    this.target = null;
  }
}
