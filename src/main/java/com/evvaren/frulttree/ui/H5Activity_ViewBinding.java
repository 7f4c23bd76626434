/*
 * Assigns H5Activity's webH5 field the WebView with id R.id.web_h5 and fails if the layout lacks
 * it. unbind nulls that field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.evvaren.frulttree.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class H5Activity_ViewBinding<T extends H5Activity> implements Unbinder {
  protected T target;

  @UiThread
  public H5Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.webH5 = Utils.findRequiredViewAsType(source, R.id.web_h5, "field 'webH5'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webH5 = null;

    this.target = null;
  }
}
