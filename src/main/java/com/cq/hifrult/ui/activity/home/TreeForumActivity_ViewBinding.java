/*
 * Binds TreeForumActivity's forum list and refresh layout to views by id; unbind clears both
 * fields and throws if the binding was already cleared.
 */
package com.cq.hifrult.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.hifrult.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TreeForumActivity_ViewBinding<T extends TreeForumActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TreeForumActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id fails here with the field description rather than later as a null view.
    target.lvForum = Utils.findRequiredViewAsType(source, R.id.lv_forum, "field 'lvForum'", RecyclerView.class);
    target.smartForum = Utils.findRequiredViewAsType(source, R.id.smart_forum, "field 'smartForum'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvForum = null;
    target.smartForum = null;

    this.target = null;
  }
}
