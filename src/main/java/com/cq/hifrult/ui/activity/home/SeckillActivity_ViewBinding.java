/*
 * Binds SeckillActivity's time list, goods list and refresh layout to views in the layout by id;
 * unbind clears these fields and fails if it is called a second time.
 */
package com.cq.hifrult.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.hifrult.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeckillActivity_ViewBinding<T extends SeckillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SeckillActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts to the field's type and fails with the field description when the id is
    // absent.
    target.lvTime = Utils.findRequiredViewAsType(source, R.id.lv_time, "field 'lvTime'", RecyclerView.class);
    target.lvSeckill = Utils.findRequiredViewAsType(source, R.id.lv_seckill, "field 'lvSeckill'", RecyclerView.class);
    target.smartSeckill = Utils.findRequiredViewAsType(source, R.id.smart_seckill, "field 'smartSeckill'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvTime = null;
    target.lvSeckill = null;
    target.smartSeckill = null;

    this.target = null;
  }
}
