/*
 * Fills BindWxActivity's name, account and button fields from a source view and forwards debounced
 * button clicks to onViewClicked; unbind clears those fields and the listener.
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

public class BindWxActivity_ViewBinding<T extends BindWxActivity> implements Unbinder {
  protected T target;

  /**
   * The button view is kept for unbind, which still needs it after target.btnBindWx has been set
   * to null.
   */
  private View view2131296320;

  @UiThread
  public BindWxActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etWxName = Utils.findRequiredViewAsType(source, R.id.et_wx_name, "field 'etWxName'", EditText.class);
    target.etWxNo = Utils.findRequiredViewAsType(source, R.id.et_wx_no, "field 'etWxNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_wx, "field 'btnBindWx' and method 'onViewClicked'");
    target.btnBindWx = Utils.castView(view, R.id.btn_bind_wx, "field 'btnBindWx'", TextView.class);
    view2131296320 = view;
    // Debouncing keeps a burst of taps from starting several bind requests at once.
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
    // Copying to a local lets the fields be cleared through it while this.target is nulled last. A
    // second call throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etWxName = null;
    target.etWxNo = null;
    target.btnBindWx = null;

    view2131296320.setOnClickListener(null);
    view2131296320 = null;

    this.target = null;
  }
}
