/*
 * Binds the three password inputs and the submit view of ChangePasswordActivity. The submit view
 * gets a debounced listener that calls the no-argument onViewClicked. unbind nulls these fields
 * and detaches that listener.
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

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  private View loginClickView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvOld = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tvOld'", EditText.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    // Held so that unbind can remove the listener; the activity's login field is cleared on its
    // own.
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOld = null;
    target.tvNew = null;
    target.tvConfirm = null;
    target.login = null;

    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
