/*
 * Fills the five view fields of a MakePostActivity from its layout and clears them in unbind(). No
 * click listeners are set here; the activity sets up its own in code. A second unbind() throws,
 * because target is already null.
 */
package com.cq.hifrult.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.hifrult.R;
import com.cq.hifrult.widget.ShapeImageView;

public class MakePostActivity_ViewBinding<T extends MakePostActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MakePostActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type;
    // the description string names the field in that error.
    target.etPostContent = Utils.findRequiredViewAsType(source, R.id.et_post_content, "field 'etPostContent'", EditText.class);
    target.tvPostCount = Utils.findRequiredViewAsType(source, R.id.tv_post_count, "field 'tvPostCount'", TextView.class);
    target.gvPostImg = Utils.findRequiredViewAsType(source, R.id.gv_post_img, "field 'gvPostImg'", GridView.class);
    target.ivUploadLogo = Utils.findRequiredViewAsType(source, R.id.iv_upload_logo, "field 'ivUploadLogo'", ShapeImageView.class);
    target.etPostTitle = Utils.findRequiredViewAsType(source, R.id.et_post_title, "field 'etPostTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etPostContent = null;
    target.tvPostCount = null;
    target.gvPostImg = null;
    target.ivUploadLogo = null;
    target.etPostTitle = null;

    // Nulling target marks the binding as cleared.
    this.target = null;
  }
}
