/*
 * Assigns GoodsTypeActivity's lvType field the RecyclerView with id R.id.lv_type and fails if the
 * layout lacks it. unbind sets the field and the kept target to null, so calling it again throws
 * IllegalStateException.
 */
package com.evvaren.frulttree.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class GoodsTypeActivity_ViewBinding<T extends GoodsTypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lvType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvType = null;

    this.target = null;
  }
}
