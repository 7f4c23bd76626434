/*
 * Binds ExchargeActivity's amount field, balance label and top-up button from a source view, and
 * sends debounced button clicks to onViewClicked. unbind sets these to null and detaches the
 * listener.
 */
package com.evvaren.frulttree.ui.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class ExchargeActivity_ViewBinding<T extends ExchargeActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the button view so unbind can clear its listener after target.btnExcharge is already
   * null.
   */
  private View view2131296322;

  @UiThread
  public ExchargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etExchargeMoney = Utils.findRequiredViewAsType(source, R.id.et_excharge_money, "field 'etExchargeMoney'", EditText.class);
    target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tvMyBalance'", TextView.class);
    // The description names both the field and the method, so the error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.btn_excharge, "field 'btnExcharge' and method 'onViewClicked'");
    target.btnExcharge = Utils.castView(view, R.id.btn_excharge, "field 'btnExcharge'", TextView.class);
    view2131296322 = view;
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
    // Guards against a second unbind: after the first, target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etExchargeMoney = null;
    target.tvMyBalance = null;
    target.btnExcharge = null;

    view2131296322.setOnClickListener(null);
    view2131296322 = null;

    this.target = null;
  }
}
