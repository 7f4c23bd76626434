/*
 * Fills a FrultTreeFragment's WebView and refresh-layout fields from its inflated view, and clears
 * them again on unbind. There are no click handlers, so unbind only nulls fields. A second unbind
 * throws, because the target reference is cleared at the end of the first.
 */
package com.cq.hifrult.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.hifrult.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FrultTreeFragment_ViewBinding<T extends FrultTreeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FrultTreeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.webTree = Utils.findRequiredViewAsType(source, R.id.web_tree, "field 'webTree'", WebView.class);
    target.smartWeb = Utils.findRequiredViewAsType(source, R.id.smart_web, "field 'smartWeb'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webTree = null;
    target.smartWeb = null;

    this.target = null;
  }
}
