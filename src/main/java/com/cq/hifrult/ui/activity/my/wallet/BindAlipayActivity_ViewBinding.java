/*
 * Connects BindAlipayActivity's two text fields and its bind button to views under a given root,
 * and sends button clicks to onViewClicked. The constructor fills the activity's fields. Unbind
 * nulls those fields, removes the click listener and clears target, so each binding can be
 * released only once.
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

public class BindAlipayActivity_ViewBinding<T extends BindAlipayActivity> implements Unbinder {
  protected T target;

  private View btnBindAlipayView;

  /**
   * Each lookup throws, naming the field in the message, if the id is missing or the view has
   * another type. The button view is kept in btnBindAlipayView so that unbind can detach its
   * listener. DebouncingOnClickListener drops rapid repeat clicks.
   */
  @UiThread
  public BindAlipayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etAlipayName = Utils.findRequiredViewAsType(source, R.id.et_alipay_name, "field 'etAlipayName'", EditText.class);
    target.etAlipayNo = Utils.findRequiredViewAsType(source, R.id.et_alipay_no, "field 'etAlipayNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_alipay, "field 'btnBindAlipay' and method 'onViewClicked'");
    target.btnBindAlipay = Utils.castView(view, R.id.btn_bind_alipay, "field 'btnBindAlipay'", TextView.class);
    btnBindAlipayView = view;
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
    // A second call finds target already null and throws, so calling unbind twice is an error, not
    // a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etAlipayName = null;
    target.etAlipayNo = null;
    target.btnBindAlipay = null;

    btnBindAlipayView.setOnClickListener(null);
    btnBindAlipayView = null;

    this.target = null;
  }
}
