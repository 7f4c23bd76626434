/*
 * Looks up the sale screen's five views by id and stores them in the activity's fields.
 * ButterKnife throws if any view is missing or of another type. unbind clears the fields. No
 * listeners are attached here, since the activity sets its own in initData.
 */
package com.evvaren.frulttree.ui.activity.lobby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class SaleFruitActivity_ViewBinding<T extends SaleFruitActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SaleFruitActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tvFruitSize = Utils.findRequiredViewAsType(source, R.id.tv_fruit_size, "field 'tvFruitSize'", TextView.class);
        target.tvFruitPrice = Utils.findRequiredViewAsType(source, R.id.tv_fruit_price, "field 'tvFruitPrice'", TextView.class);
        target.tvFruitCount = Utils.findRequiredViewAsType(source, R.id.tv_fruit_count, "field 'tvFruitCount'", EditText.class);
        target.tvSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_sale_money, "field 'tvSaleMoney'", TextView.class);
        target.tvSureSale = Utils.findRequiredViewAsType(source, R.id.tv_sure_sale, "field 'tvSureSale'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvFruitSize = null;
        target.tvFruitPrice = null;
        target.tvFruitCount = null;
        target.tvSaleMoney = null;
        target.tvSureSale = null;

        // Dropping the reference releases the activity and arms the check above.
        this.target = null;
    }
}
