/*
 * Binds OpinionFeedbackActivity's text field, counter and submit button. Taps on the submit button
 * are debounced and sent to onViewClicked, which takes no view argument. unbind clears the three
 * fields, removes the submit listener and drops the target. A second call throws
 * IllegalStateException because target is already null.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class OpinionFeedbackActivity_ViewBinding<T extends OpinionFeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit button itself, so unbind can detach its listener after the activity's
   * btSubmit field is cleared.
   */
  private View submitViewId;

  @UiThread
  public OpinionFeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editOpinion = Utils.findRequiredViewAsType(source, R.id.edit_opinion, "field 'editOpinion'", EditText.class);
    target.idCount = Utils.findRequiredViewAsType(source, R.id.id_count, "field 'idCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    submitViewId = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editOpinion = null;
    target.idCount = null;
    target.btSubmit = null;

    submitViewId.setOnClickListener(null);
    submitViewId = null;

    this.target = null;
  }
}
