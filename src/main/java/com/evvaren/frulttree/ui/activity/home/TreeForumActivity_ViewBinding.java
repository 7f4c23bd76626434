/*
 * Binds TreeForumActivity's list and refresh layout to views found in the layout, and clears both
 * fields in unbind. Calling unbind a second time throws.
 */
package com.evvaren.frulttree.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TreeForumActivity_ViewBinding<T extends TreeForumActivity> implements Unbinder {
  /**
   * Set to null by unbind to mark the bindings as cleared.
   */
  protected T target;

  @UiThread
  public TreeForumActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups throw if a view is missing or of the wrong type.
    target.lvForum = Utils.findRequiredViewAsType(source, R.id.lv_forum, "field 'lvForum'", RecyclerView.class);
    target.smartForum = Utils.findRequiredViewAsType(source, R.id.smart_forum, "field 'smartForum'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvForum = null;
    target.smartForum = null;

    // Cleared last, so a repeated unbind fails at the guard.
    this.target = null;
  }
}
