/*
 * Assigns EvaluteListActivity's lvEvaluteList field the RecyclerView with id R.id.lv_evalute_list
 * and fails when the view is absent or not a RecyclerView. unbind nulls the field and the stored
 * target, so calling it again throws IllegalStateException.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class EvaluteListActivity_ViewBinding<T extends EvaluteListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EvaluteListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvEvaluteList = Utils.findRequiredViewAsType(source, R.id.lv_evalute_list, "field 'lvEvaluteList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvEvaluteList = null;

    this.target = null;
  }
}
