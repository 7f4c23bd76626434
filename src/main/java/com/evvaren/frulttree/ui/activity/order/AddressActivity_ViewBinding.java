/*
 * Attaches the address list and its refresh layout from the inflated view to an AddressActivity's
 * fields. On unbind it clears those fields again, so the activity no longer holds the views.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressActivity_ViewBinding<T extends AddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, so the layout and the
    // field must agree.
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", RecyclerView.class);
    target.smartAddress = Utils.findRequiredViewAsType(source, R.id.smart_address, "field 'smartAddress'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvAddress = null;
    target.smartAddress = null;

    this.target = null;
  }
}
