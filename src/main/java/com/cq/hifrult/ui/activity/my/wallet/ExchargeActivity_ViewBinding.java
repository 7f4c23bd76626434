/*
 * Attaches ExchargeActivity's amount field, balance label and top-up button to views under a given
 * root, and sends button clicks to onViewClicked. The constructor fills the activity's fields.
 * Unbind nulls them, removes the click listener and clears target, so the binding can be released
 * only once.
 */
package com.cq.hifrult.ui.activity.my.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;

public class ExchargeActivity_ViewBinding<T extends ExchargeActivity> implements Unbinder {
  protected T target;

  private View btnExchargeView;

  /**
   * Each lookup throws, naming the field in the message, if the id is missing or the view type
   * differs. The button view is saved in btnExchargeView for unbind, and DebouncingOnClickListener
   * drops rapid repeat taps.
   */
  @UiThread
  public ExchargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etExchargeMoney = Utils.findRequiredViewAsType(source, R.id.et_excharge_money, "field 'etExchargeMoney'", EditText.class);
    target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tvMyBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_excharge, "field 'btnExcharge' and method 'onViewClicked'");
    target.btnExcharge = Utils.castView(view, R.id.btn_excharge, "field 'btnExcharge'", TextView.class);
    btnExchargeView = view;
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
    // Once target is null, a further unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etExchargeMoney = null;
    target.tvMyBalance = null;
    target.btnExcharge = null;

    btnExchargeView.setOnClickListener(null);
    btnExchargeView = null;

    this.target = null;
  }
}
