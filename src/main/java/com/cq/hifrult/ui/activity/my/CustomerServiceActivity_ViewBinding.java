/*
 * Binds CustomerServiceActivity's checkbox, expandable list and phone row by id, and routes clicks
 * on the phone row to onViewClicked. unbind reverses every step and may run only once.
 */
package com.cq.hifrult.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;
import com.cq.hifrult.widget.CustomExpandableListView;
import com.cq.hifrult.widget.MyItemTextView;

public class CustomerServiceActivity_ViewBinding<T extends CustomerServiceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the target's own field has been cleared.
   */
  private View tvServicePhoneView;

  @UiThread
  public CustomerServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cbUsualQuestion = Utils.findRequiredViewAsType(source, R.id.cb_usual_question, "field 'cbUsualQuestion'", CheckBox.class);
    target.expandable = Utils.findRequiredViewAsType(source, R.id.expandable_list, "field 'expandable'", CustomExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.tv_service_phone, "field 'tvServicePhone' and method 'onViewClicked'");
    target.tvServicePhone = Utils.castView(view, R.id.tv_service_phone, "field 'tvServicePhone'", MyItemTextView.class);
    tvServicePhoneView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one's
    // dispatch completes, so a double tap opens one dialog.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbUsualQuestion = null;
    target.expandable = null;
    target.tvServicePhone = null;

    // Detaching the listener drops its reference to target, so the view no longer holds the
    // activity.
    tvServicePhoneView.setOnClickListener(null);
    tvServicePhoneView = null;

    this.target = null;
  }
}
