/*
 * Binds BillActivity's list and refresh layout by id and fails with the field name if either is
 * missing. unbind nulls both fields and target, so a second call throws.
 */
package com.evvaren.frulttree.ui.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillActivity_ViewBinding<T extends BillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BillActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvBill = Utils.findRequiredViewAsType(source, R.id.lv_bill, "field 'lvBill'", RecyclerView.class);
    target.smartBill = Utils.findRequiredViewAsType(source, R.id.smart_bill, "field 'smartBill'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lvBill = null;
    target.smartBill = null;

    // Clearing target last is what makes a repeat unbind fail the null check above.
    this.target = null;
  }
}
