/*
 * Looks up the three steal-row TextViews in a row view and stores them on a ChildViewHolder, then
 * clears them again on unbind.
 */
package com.cq.hifrult.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.hifrult.R;

/**
 * 树塘动态列表-偷取子项
 */

public class ItemChildDynamicAdapter$ChildViewHolder_ViewBinding<T extends ItemChildDynamicAdapter.ChildViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ItemChildDynamicAdapter$ChildViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing one of these ids fails here with the field
        // name in the message.
        target.tvStealName = Utils.findRequiredViewAsType(source, R.id.tv_steal_name, "field 'tvStealName'", TextView.class);
        target.tvStealWeight = Utils.findRequiredViewAsType(source, R.id.tv_steal_weight, "field 'tvStealWeight'", TextView.class);
        target.tvStealTime = Utils.findRequiredViewAsType(source, R.id.tv_steal_time, "field 'tvStealTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvStealName = null;
        target.tvStealWeight = null;
        target.tvStealTime = null;

        this.target = null;
    }
}
