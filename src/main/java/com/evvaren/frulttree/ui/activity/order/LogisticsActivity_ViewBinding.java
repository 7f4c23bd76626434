/*
 * Binds the four tracking views into the logistics activity's fields by id, and clears them in
 * unbind(). The constructor requires an inflated layout containing every id, or the lookup throws.
 * No click listeners are set, so unbind() only has to null the fields.
 */
package com.evvaren.frulttree.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class LogisticsActivity_ViewBinding<T extends LogisticsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LogisticsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.expressStatusTv = Utils.findRequiredViewAsType(source, R.id.express_status_tv, "field 'expressStatusTv'", TextView.class);
    target.expressCompanyTv = Utils.findRequiredViewAsType(source, R.id.express_company_tv, "field 'expressCompanyTv'", TextView.class);
    target.expressNumberTv = Utils.findRequiredViewAsType(source, R.id.express_number_tv, "field 'expressNumberTv'", TextView.class);
    // The trace list's id is camel-case, unlike the other ids, so a layout edit must keep this
    // exact name.
    target.traceRv = Utils.findRequiredViewAsType(source, R.id.traceRv, "field 'traceRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind() is single-use; calling it again throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expressStatusTv = null;
    target.expressCompanyTv = null;
    target.expressNumberTv = null;
    target.traceRv = null;

    // Dropping the reference releases the activity from this binding object.
    this.target = null;
  }
}
