/*
 * Binds the address-editing screen's views into the activity's fields by resource id, and wires
 * two of them to the activity's click handler; unbind() reverses all of it. The constructor must
 * run once the layout is inflated and source holds every required id. Each required lookup throws
 * with the quoted field description if its view is missing or has the wrong type. unbind() may be
 * called once only.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can detach this view's click listener after the activity field has been
   * nulled.
   */
  private View tvSelectAreaView;

  private View tvAddressDelView;

  @UiThread
  public EditAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'etConsignee'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is looked up once and then cast, and the
    // raw View is kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_select_area, "field 'tvSelectArea' and method 'onViewClicked'");
    target.tvSelectArea = Utils.castView(view, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
    tvSelectAreaView = view;
    // Both listeners call the same onViewClicked(View), so the activity must branch on the clicked
    // view's id; the debouncing base drops rapid repeat clicks.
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
    tvAddressDelView = view;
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
    // A second unbind() fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etConsignee = null;
    target.etPhone = null;
    target.etArea = null;
    target.tvSelectArea = null;
    target.etAddress = null;
    target.swAddressAlert = null;
    target.tvAddressDel = null;

    // Removing the listeners lets the views stop holding the anonymous classes, which capture the
    // activity.
    tvSelectAreaView.setOnClickListener(null);
    tvSelectAreaView = null;
    tvAddressDelView.setOnClickListener(null);
    tvAddressDelView = null;

    this.target = null;
  }
}
