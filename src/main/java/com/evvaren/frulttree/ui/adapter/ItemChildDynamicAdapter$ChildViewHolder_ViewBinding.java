/*
 * Looks up the three TextViews of an ItemChildDynamicAdapter.ChildViewHolder in a row view by ID
 * and assigns them to its fields. unbind sets those fields back to null and drops the holder.
 * findRequiredViewAsType fails with an exception naming the field when a view is missing. Calling
 * unbind a second time throws IllegalStateException because target is already null.
 */
package com.evvaren.frulttree.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class ItemChildDynamicAdapter$ChildViewHolder_ViewBinding<T extends ItemChildDynamicAdapter.ChildViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ItemChildDynamicAdapter$ChildViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvStealName = Utils.findRequiredViewAsType(source, R.id.tv_steal_name, "field 'tvStealName'", TextView.class);
        target.tvStealWeight = Utils.findRequiredViewAsType(source, R.id.tv_steal_weight, "field 'tvStealWeight'", TextView.class);
        target.tvStealTime = Utils.findRequiredViewAsType(source, R.id.tv_steal_time, "field 'tvStealTime'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvStealName = null;
        target.tvStealWeight = null;
        target.tvStealTime = null;

        this.target = null;
    }
}
