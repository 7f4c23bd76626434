/*
 * Binds LoginPhoneActivity's view fields and click handling to a layout. The constructor looks up
 * each required view in source and casts it to the field's type. For the seven tappable views, it
 * keeps the view in a field and attaches a listener that forwards the tapped view to
 * onViewClicked, which switches on its id. unbind undoes this in one pass: it clears the
 * activity's fields, detaches every listener and drops the target.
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

public class LoginPhoneActivity_ViewBinding<T extends LoginPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * These fields hold the clickable views themselves, not ids. unbind needs them to remove the
   * listeners, including those on the QQ and WeChat views, which have no field in the activity.
   */
  private View getCodeViewId;
  private View loginAccountViewId;
  private View forgetViewId;
  private View loginViewId;
  private View userAgreementViewId;
  private View qqLoginViewId;
  private View wxLoginViewId;

  @UiThread
  public LoginPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type. A layout change therefore shows up at binding time instead of later as a null field.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeViewId = view;
    // Each listener passes the tapped view on, so onViewClicked can tell the seven views apart by
    // getId(). The debouncing base class ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_account, "field 'tvLoginAccount' and method 'onViewClicked'");
    target.tvLoginAccount = Utils.castView(view, R.id.tv_login_account, "field 'tvLoginAccount'", TextView.class);
    loginAccountViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    forgetViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    userAgreementViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_qq_login and tv_wx_login are looked up only to attach the click listener. They are not
    // cast or stored on the target.
    view = Utils.findRequiredView(source, R.id.tv_qq_login, "method 'onViewClicked'");
    qqLoginViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "method 'onViewClicked'");
    wxLoginViewId = view;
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
    // target is nulled at the end of unbind, so this check turns a second unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.tvLoginAccount = null;
    target.tvForget = null;
    target.tvLogin = null;
    target.tvUserAgreement = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the activity after unbinding.
    getCodeViewId.setOnClickListener(null);
    getCodeViewId = null;
    loginAccountViewId.setOnClickListener(null);
    loginAccountViewId = null;
    forgetViewId.setOnClickListener(null);
    forgetViewId = null;
    loginViewId.setOnClickListener(null);
    loginViewId = null;
    userAgreementViewId.setOnClickListener(null);
    userAgreementViewId = null;
    qqLoginViewId.setOnClickListener(null);
    qqLoginViewId = null;
    wxLoginViewId.setOnClickListener(null);
    wxLoginViewId = null;

    this.target = null;
  }
}
