/*
 * Connects an EditAddressActivity to its inflated layout. The constructor finds seven views under
 * source, stores them in the activity's fields, and sends clicks on the area selector and on the
 * delete label to the activity's onViewClicked(View). unbind undoes this in one pass: it nulls
 * those fields and removes both click listeners so the activity no longer holds the views. A
 * second unbind throws because target is already null.
 */
package com.cq.hifrult.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from the area selector; it holds the same view as
   * target.tvSelectArea.
   */
  private View selectAreaView;

  private View addressDelView;

  @UiThread
  public EditAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'etConsignee'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", TextView.class);
    // The view is fetched untyped first so one reference serves both the typed field and the
    // listener; the lookup throws when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_select_area, "field 'tvSelectArea' and method 'onViewClicked'");
    target.tvSelectArea = Utils.castView(view, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
    selectAreaView = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled; the
    // clicked view is passed on, so one handler serves both the selector and the delete label.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.swAddressAlert = Utils.findRequiredViewAsType(source, R.id.sw_address_alert, "field 'swAddressAlert'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_address_del, "field 'tvAddressDel' and method 'onViewClicked'");
    target.tvAddressDel = Utils.castView(view, R.id.tv_address_del, "field 'tvAddressDel'", TextView.class);
    addressDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is nulled at the end, so a later call fails here
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etConsignee = null;
    target.etPhone = null;
    target.etArea = null;
    target.tvSelectArea = null;
    target.etAddress = null;
    target.swAddressAlert = null;
    target.tvAddressDel = null;

    selectAreaView.setOnClickListener(null);
    selectAreaView = null;
    addressDelView.setOnClickListener(null);
    addressDelView = null;

    this.target = null;
  }
}
