/*
 * Assigns TreeActivity's lvTree field the RecyclerView with id R.id.lv_tree and fails when the
 * layout lacks it. unbind nulls the field and the kept target, so a second call throws
 * IllegalStateException.
 */
package com.evvaren.frulttree.ui.activity.lobby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class TreeActivity_ViewBinding<T extends TreeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TreeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvTree = Utils.findRequiredViewAsType(source, R.id.lv_tree, "field 'lvTree'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvTree = null;

    this.target = null;
  }
}
