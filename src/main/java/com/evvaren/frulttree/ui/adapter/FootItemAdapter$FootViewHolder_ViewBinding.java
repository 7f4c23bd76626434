/*
 * Wires the three views of a foot list row into a FootItemAdapter.FootViewHolder. The constructor
 * looks up each view by id inside the row and stores it in the holder field of the matching name.
 * unbind clears those fields and then the stored target, so it can succeed once per binding.
 */
package com.evvaren.frulttree.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.widget.ShapeImageView;

public class FootItemAdapter$FootViewHolder_ViewBinding<T extends FootItemAdapter.FootViewHolder> implements Unbinder {
  /**
   * Holder being filled by this binding; unbind sets it to null, which marks the binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public FootItemAdapter$FootViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivFootLogo = Utils.findRequiredViewAsType(source, R.id.iv_foot_logo, "field 'ivFootLogo'", ShapeImageView.class);
    target.tvFootName = Utils.findRequiredViewAsType(source, R.id.tv_foot_name, "field 'tvFootName'", TextView.class);
    target.ivFootCheck = Utils.findRequiredViewAsType(source, R.id.iv_foot_check, "field 'ivFootCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFootLogo = null;
    target.tvFootName = null;
    target.ivFootCheck = null;

    this.target = null;
  }
}
