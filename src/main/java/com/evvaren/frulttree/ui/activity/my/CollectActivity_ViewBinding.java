/*
 * Looks up CollectActivity's list and refresh layout by id and casts each to its field's type. The
 * constructor fails if a view is missing or of another type, and unbind clears both fields.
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

public class CollectActivity_ViewBinding<T extends CollectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CollectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvCollect = Utils.findRequiredViewAsType(source, R.id.lv_collect, "field 'lvCollect'", RecyclerView.class);
    target.smartCollect = Utils.findRequiredViewAsType(source, R.id.smart_collect, "field 'smartCollect'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCollect = null;
    target.smartCollect = null;
  }
}
