/*
 * Assigns HtmlActivity's webHtml field the WebView with id R.id.web_html and fails if the layout
 * lacks it. unbind nulls the field and the stored target, so calling it a second time throws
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

public class HtmlActivity_ViewBinding<T extends HtmlActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HtmlActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webHtml = Utils.findRequiredViewAsType(source, R.id.web_html, "field 'webHtml'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webHtml = null;

    this.target = null;
  }
}
