/*
 * Assigns LogisticsActivity's three header labels and its trace list from the inflated layout,
 * throwing if an id is missing or its view has another type. unbind nulls those fields and clears
 * target, so a repeated unbind throws.
 */
package com.cq.hifrult.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.hifrult.R;

public class LogisticsActivity_ViewBinding<T extends LogisticsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LogisticsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.expressStatusTv = Utils.findRequiredViewAsType(source, R.id.express_status_tv, "field 'expressStatusTv'", TextView.class);
    target.expressCompanyTv = Utils.findRequiredViewAsType(source, R.id.express_company_tv, "field 'expressCompanyTv'", TextView.class);
    target.expressNumberTv = Utils.findRequiredViewAsType(source, R.id.express_number_tv, "field 'expressNumberTv'", TextView.class);
    target.traceRv = Utils.findRequiredViewAsType(source, R.id.traceRv, "field 'traceRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is the only state here; once it is null, unbind refuses to run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expressStatusTv = null;
    target.expressCompanyTv = null;
    target.expressNumberTv = null;
    target.traceRv = null;

    this.target = null;
  }
}
