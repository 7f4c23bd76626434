/*
 * Looks up the list and refresh layout of DynamicActivity by id and stores them in its fields,
 * failing if either view is missing or has the wrong type. unbind clears the fields.
 */
package com.evvaren.frulttree.ui.activity.lobby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicActivity_ViewBinding<T extends DynamicActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DynamicActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvDynamic = Utils.findRequiredViewAsType(source, R.id.lv_dynamic, "field 'lvDynamic'", RecyclerView.class);
    target.smartDynamic = Utils.findRequiredViewAsType(source, R.id.smart_dynamic, "field 'smartDynamic'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled on the first unbind, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDynamic = null;
    target.smartDynamic = null;
  }
}
