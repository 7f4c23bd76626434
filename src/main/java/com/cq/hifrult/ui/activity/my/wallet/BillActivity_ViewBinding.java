/*
 * Binds BillActivity's record list and refresh layout to its layout, failing at bind time if
 * either id is missing or of the wrong class, and nulls both on unbind.
 */
package com.cq.hifrult.ui.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.hifrult.R;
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
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvBill = null;
    target.smartBill = null;

    this.target = null;
  }
}
