/*
 * Fills an AddPhotosAdapter.ViewHolder's photo and delete ImageViews from one grid item view and
 * clears them on unbind. The constructor throws if either id is absent or has the wrong class;
 * unbind throws IllegalStateException if called a second time.
 */
package com.evvaren.frulttree.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class AddPhotosAdapter$ViewHolder_ViewBinding<T extends AddPhotosAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddPhotosAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind, which this check uses.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPhoto = null;
    target.imgDelete = null;

    this.target = null;
  }
}
