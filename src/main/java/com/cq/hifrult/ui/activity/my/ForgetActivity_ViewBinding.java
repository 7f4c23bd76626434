/*
 * Wires the views of a layout into a ForgetActivity. The constructor looks up each required view
 * by id, casts it to its field's type and stores it on the target. It attaches debounced click
 * listeners to the get-code text and the submit button, and both forward to the target's
 * onViewClicked. unbind reverses this by clearing every field and listener, and it may run only
 * once per instance.
 */
package com.cq.hifrult.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;

public class ForgetActivity_ViewBinding<T extends ForgetActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the get-code view so unbind can remove the listener set on it; the submit-button field
   * below serves the same purpose.
   */
  private View view2131231431;

  private View view2131230792;

  @UiThread
  public ForgetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the layout lacks the id or the view has another type, so the layout
    // must contain all seven views before binding.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131231431 = view;
    // The debouncing listener drops quickly repeated clicks, which helps keep a double tap from
    // running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etAgainPassword = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'etAgainPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget, "field 'btnForget' and method 'onViewClicked'");
    target.btnForget = Utils.castView(view, R.id.btn_forget, "field 'btnForget'", TextView.class);
    view2131230792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches here, because the first one sets target to null as its last
    // step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUsername = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.etPassword = null;
    target.etAgainPassword = null;
    target.btnForget = null;
    target.tvUserAgreement = null;

    view2131231431.setOnClickListener(null);
    view2131231431 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;

    this.target = null;
  }
}
