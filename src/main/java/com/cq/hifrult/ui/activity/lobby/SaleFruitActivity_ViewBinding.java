/*
 * Binds the five views of SaleFruitActivity's layout to the activity's fields by id, and clears
 * them in unbind. No click listeners are attached here; the activity sets its own in initData. A
 * second unbind throws, because target is set to null at the end of the first.
 */
package com.cq.hifrult.ui.activity.lobby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.hifrult.R;

public class SaleFruitActivity_ViewBinding<T extends SaleFruitActivity> implements Unbinder {
    protected T target;


    @UiThread
    public SaleFruitActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required and fails with the field name in its message if the id is
        // missing from source.
        target.tvFruitSize = Utils.findRequiredViewAsType(source, R.id.tv_fruit_size, "field 'tvFruitSize'", TextView.class);
        target.tvFruitPrice = Utils.findRequiredViewAsType(source, R.id.tv_fruit_price, "field 'tvFruitPrice'", TextView.class);
        target.tvFruitCount = Utils.findRequiredViewAsType(source, R.id.tv_fruit_count, "field 'tvFruitCount'", EditText.class);
        target.tvSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_sale_money, "field 'tvSaleMoney'", TextView.class);
        target.tvSureSale = Utils.findRequiredViewAsType(source, R.id.tv_sure_sale, "field 'tvSureSale'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvFruitSize = null;
        target.tvFruitPrice = null;
        target.tvFruitCount = null;
        target.tvSaleMoney = null;
        target.tvSureSale = null;

        this.target = null;
    }
}
