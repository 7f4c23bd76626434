/*
 * Binds BindWxActivity's two text fields and its button to views under a given root, and sends
 * clicks to onViewClicked. The constructor fills the activity's fields. Unbind nulls them,
 * detaches the listener and clears target, so release can happen only once.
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

public class BindWxActivity_ViewBinding<T extends BindWxActivity> implements Unbinder {
  protected T target;

  private View btnBindWxView;

  /**
   * Lookups throw with the field name in the message if an id is missing or the view type does not
   * match. The button view is kept in btnBindWxView for unbind, and DebouncingOnClickListener
   * drops rapid repeat clicks.
   */
  @UiThread
  public BindWxActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etWxName = Utils.findRequiredViewAsType(source, R.id.et_wx_name, "field 'etWxName'", EditText.class);
    target.etWxNo = Utils.findRequiredViewAsType(source, R.id.et_wx_no, "field 'etWxNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_wx, "field 'btnBindWx' and method 'onViewClicked'");
    target.btnBindWx = Utils.castView(view, R.id.btn_bind_wx, "field 'btnBindWx'", TextView.class);
    btnBindWxView = view;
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
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etWxName = null;
    target.etWxNo = null;
    target.btnBindWx = null;

    btnBindWxView.setOnClickListener(null);
    btnBindWxView = null;

    this.target = null;
  }
}
