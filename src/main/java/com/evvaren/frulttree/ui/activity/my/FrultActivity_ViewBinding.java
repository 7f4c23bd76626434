/*
 * Binds FrultActivity's list and refresh-layout fields to the views with those ids in source, and
 * the lookup fails if either view is absent or of another type. unbind nulls both fields and the
 * target, and it throws if the bindings were already cleared.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FrultActivity_ViewBinding<T extends FrultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FrultActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvFrult = Utils.findRequiredViewAsType(source, R.id.lv_frult, "field 'lvFrult'", RecyclerView.class);
    target.smartFrult = Utils.findRequiredViewAsType(source, R.id.smart_frult, "field 'smartFrult'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvFrult = null;
    target.smartFrult = null;

    this.target = null;
  }
}
