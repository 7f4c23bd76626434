/*
 * Connects a HomeItemFragment to its list and its refresh layout. The constructor finds both views
 * by ID in source and assigns them, failing if either is missing or of another type. unbind clears
 * both fields and then the target, and throws if called a second time.
 */
package com.evvaren.frulttree.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeItemFragment_ViewBinding<T extends HomeItemFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeItemFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", RecyclerView.class);
    target.smartGoods = Utils.findRequiredViewAsType(source, R.id.smart_goods, "field 'smartGoods'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so this check catches a repeated unbind before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvGoods = null;
    target.smartGoods = null;

    this.target = null;
  }
}
