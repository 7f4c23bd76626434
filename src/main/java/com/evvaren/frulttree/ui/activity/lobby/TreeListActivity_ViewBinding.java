/*
 * Connects TreeListActivity's list and refresh layout fields to views of the inflated layout. The
 * constructor looks up each id and casts it to the field's type, failing if a view is missing or
 * of another type, and unbind clears both fields.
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

public class TreeListActivity_ViewBinding<T extends TreeListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TreeListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvTree = Utils.findRequiredViewAsType(source, R.id.lv_tree, "field 'lvTree'", RecyclerView.class);
    target.smartTree = Utils.findRequiredViewAsType(source, R.id.smart_tree, "field 'smartTree'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTree = null;
    target.smartTree = null;
  }
}
