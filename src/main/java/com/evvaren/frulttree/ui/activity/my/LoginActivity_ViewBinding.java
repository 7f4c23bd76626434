/*
 * Connects LoginActivity's username, password and link fields to its layout and routes six
 * clickable views to its onViewClicked handler. The constructor looks up each required view,
 * assigns it to the activity's field and attaches a debouncing listener, keeping each clickable
 * view in a private field. unbind nulls the activity's fields, removes the listeners through those
 * stored views and drops the target, and a second call throws.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

/**
 * Binds LoginActivity or a subclass, and holds only what unbind must clear later.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_phone_login view so its listener can be removed in unbind; the fields below do
   * the same for their own ids.
   */
  private View view2131231517;

  private View view2131231405;

  private View view2131231472;

  private View view2131231628;

  private View view2131231527;

  private View view2131231637;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The username and password fields get no listener, so they need no private field.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // One lookup serves both the field and the click handler, and the description string names
    // both in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'tvPhoneLogin' and method 'onViewClicked'");
    target.tvPhoneLogin = Utils.castView(view, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
    view2131231517 = view;
    // The debouncing listener forwards only one click while a click is already being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    view2131231405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131231472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    view2131231628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The QQ and WeChat views are clickable but have no field in the activity, so only the private
    // field keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.tv_qq_login, "method 'onViewClicked'");
    view2131231527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "method 'onViewClicked'");
    view2131231637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUsername = null;
    target.etPassword = null;
    target.tvPhoneLogin = null;
    target.tvForget = null;
    target.tvLogin = null;
    target.tvUserAgreement = null;

    // Each listener is cleared before its reference is dropped; otherwise the views would keep
    // pointing at the activity.
    view2131231517.setOnClickListener(null);
    view2131231517 = null;
    view2131231405.setOnClickListener(null);
    view2131231405 = null;
    view2131231472.setOnClickListener(null);
    view2131231472 = null;
    view2131231628.setOnClickListener(null);
    view2131231628 = null;
    view2131231527.setOnClickListener(null);
    view2131231527 = null;
    view2131231637.setOnClickListener(null);
    view2131231637 = null;

    this.target = null;
  }
}
