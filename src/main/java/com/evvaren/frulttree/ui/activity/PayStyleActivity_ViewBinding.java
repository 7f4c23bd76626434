/*
 * ButterKnife binding for PayStyleActivity: the constructor looks up each annotated view in
 * source, stores it in the activity's field, and routes clicks on the pay button and the three
 * payment rows to onViewClicked. unbind reverses this by clearing the fields and listeners so the
 * views are not kept alive, and it may run only once per binding.
 */
package com.evvaren.frulttree.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class PayStyleActivity_ViewBinding<T extends PayStyleActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach their click listeners; the rows have no field in the
     * activity.
     */
    private View tvPayView;
    private View llBalanceView;
    private View llAlipayView;
    private View llWechatView;

    @UiThread
    public PayStyleActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the layout lacks the id
        // or the view has another type, so the layout and these fields must stay in step.
        target.tvPayAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_allMoney, "field 'tvPayAllMoney'", TextView.class);
        target.rbBalance = Utils.findRequiredViewAsType(source, R.id.rb_balance, "field 'rbBalance'", ImageView.class);
        target.rbBank = Utils.findRequiredViewAsType(source, R.id.rb_bank, "field 'rbBank'", CheckBox.class);
        target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", ImageView.class);
        target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on
        // the next frame, so a fast double tap on pay starts one payment, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        llBalanceView = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
        llBalanceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        llAlipayView = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
        llAlipayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        llWechatView = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
        llWechatView.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPayAllMoney = null;
        target.rbBalance = null;
        target.rbBank = null;
        target.rbAlipay = null;
        target.rbWechat = null;

        target.tvPay = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        llBalanceView.setOnClickListener(null);
        llBalanceView = null;
        llAlipayView.setOnClickListener(null);
        llAlipayView = null;
        llWechatView.setOnClickListener(null);
        llWechatView = null;

        // Clearing target last marks this binding as spent.
        this.target = null;
    }
}
