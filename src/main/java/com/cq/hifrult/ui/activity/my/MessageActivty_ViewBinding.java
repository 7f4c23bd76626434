/*
 * Connects MessageActivty's list and refresh-layout fields to the views in its layout, and clears
 * them again on unbind. It attaches no click listeners, so unbind only has to null the two fields
 * and the target.
 */
package com.cq.hifrult.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.hifrult.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivty_ViewBinding<T extends MessageActivty> implements Unbinder {
  protected T target;

  @UiThread
  public MessageActivty_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes the lookup throw while binding.
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", RecyclerView.class);
    target.smartMessage = Utils.findRequiredViewAsType(source, R.id.smart_message, "field 'smartMessage'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvMessage = null;
    target.smartMessage = null;

    this.target = null;
  }
}
