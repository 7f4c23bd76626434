/*
 * ButterKnife binding for SubmitTreeOrderActivity: the constructor finds every annotated view in
 * source, writes it into the activity field, and sends clicks on the invoice, remark, pay-style
 * and submit rows to onViewClicked. unbind clears those fields and listeners again and throws if
 * called a second time, so the activity must not use its views after that.
 */
package com.evvaren.frulttree.ui.activity.attentation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.widget.MyItemTextView;
import com.evvaren.frulttree.widget.ShapeImageView;

public class SubmitTreeOrderActivity_ViewBinding<T extends SubmitTreeOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Private copies of the four clickable views, so unbind can remove their listeners after the
     * activity fields are nulled.
     */
    private View tvInvoiceView;
    private View tvRemarkView;
    private View tvPayStyleView;
    private View tvTreeSubmitOrderView;

    @UiThread
    public SubmitTreeOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent or the view is not of
        // the given class, so renaming a layout id or changing a widget type needs a matching
        // change here.
        target.tvTreeBuyLogo = Utils.findRequiredViewAsType(source, R.id.tv_tree_buy_logo, "field 'tvTreeBuyLogo'", ShapeImageView.class);
        target.tvTreeBuyName = Utils.findRequiredViewAsType(source, R.id.tv_tree_buy_name, "field 'tvTreeBuyName'", TextView.class);
        target.tvTreeBuyArea = Utils.findRequiredViewAsType(source, R.id.tv_tree_buy_area, "field 'tvTreeBuyArea'", TextView.class);
        target.tvTreeBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_tree_buy_price, "field 'tvTreeBuyPrice'", TextView.class);
        target.tvTreeBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_tree_buy_count, "field 'tvTreeBuyCount'", TextView.class);
        target.tvTreeAllmoney = Utils.findRequiredViewAsType(source, R.id.tv_tree_allmoney, "field 'tvTreeAllmoney'", TextView.class);
        target.tvTreeOrderName = Utils.findRequiredViewAsType(source, R.id.tv_tree_order_name, "field 'tvTreeOrderName'", EditText.class);
        target.tvTreeOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_tree_order_phone, "field 'tvTreeOrderPhone'", EditText.class);

        View view;
        // Each clickable view is found once, cast for the field and then given the listener, so
        // the field and the listener always refer to the same view.
        view = Utils.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice' and method 'onViewClicked'");
        target.tvInvoice = Utils.castView(view, R.id.tv_invoice, "field 'tvInvoice'", MyItemTextView.class);
        tvInvoiceView = view;
        // Debouncing ignores repeat clicks within one frame, which keeps a double tap on submit
        // from calling create twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onViewClicked'");
        target.tvRemark = Utils.castView(view, R.id.tv_remark, "field 'tvRemark'", MyItemTextView.class);
        tvRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_pay_style, "field 'tvPayStyle' and method 'onViewClicked'");
        target.tvPayStyle = Utils.castView(view, R.id.tv_pay_style, "field 'tvPayStyle'", MyItemTextView.class);
        tvPayStyleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Display-only view, so it gets a field but no listener.
        target.tvTreeOrderAllmoney = Utils.findRequiredViewAsType(source, R.id.tv_tree_order_allmoney, "field 'tvTreeOrderAllmoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tree_submit_order, "field 'tvTreeSubmitOrder' and method 'onViewClicked'");
        target.tvTreeSubmitOrder = Utils.castView(view, R.id.tv_tree_submit_order, "field 'tvTreeSubmitOrder'", TextView.class);
        tvTreeSubmitOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A binding can be unbound only once; the null target left by the first call makes a
        // second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTreeBuyLogo = null;
        target.tvTreeBuyName = null;
        target.tvTreeBuyArea = null;
        target.tvTreeBuyPrice = null;
        target.tvTreeBuyCount = null;
        target.tvTreeAllmoney = null;
        target.tvTreeOrderName = null;
        target.tvTreeOrderPhone = null;

        target.tvInvoice = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        tvInvoiceView.setOnClickListener(null);
        tvInvoiceView = null;
        target.tvRemark = null;
        tvRemarkView.setOnClickListener(null);
        tvRemarkView = null;
        target.tvPayStyle = null;
        tvPayStyleView.setOnClickListener(null);
        tvPayStyleView = null;

        target.tvTreeOrderAllmoney = null;
        target.tvTreeSubmitOrder = null;
        tvTreeSubmitOrderView.setOnClickListener(null);
        tvTreeSubmitOrderView = null;
        // Cleared last, after all views are released.
        this.target = null;
    }
}
