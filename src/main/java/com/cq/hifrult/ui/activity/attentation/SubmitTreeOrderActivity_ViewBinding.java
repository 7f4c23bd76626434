/*
 * Connects SubmitTreeOrderActivity's annotated fields to views found under a given root and routes
 * clicks on four of those views to its onViewClicked. The constructor looks up every view by id,
 * casts it to the field's type and assigns it. It also keeps the four clickable views in their own
 * fields so unbind() can detach their listeners. unbind() reverses all of this and may run only
 * once per binding.
 */
package com.cq.hifrult.ui.activity.attentation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;
import com.cq.hifrult.widget.MyItemTextView;
import com.cq.hifrult.widget.ShapeImageView;

public class SubmitTreeOrderActivity_ViewBinding<T extends SubmitTreeOrderActivity> implements Unbinder {
  /**
   * Activity whose fields are bound. It becomes null after unbind(), which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Clickable view kept only so unbind() can remove its listener; the three view fields below
   * serve the same purpose.
   */
  private View view2131231462;

  private View view2131231534;

  private View view2131231514;

  private View view2131231620;

  @UiThread
  public SubmitTreeOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type. A layout change
    // that drops or retypes one of these views therefore fails here, at bind time, instead of
    // later.
    target.tvTreeBuyLogo = Utils.findRequiredViewAsType(source, R.id.tv_tree_buy_logo, "field 'tvTreeBuyLogo'", ShapeImageView.class);
    target.tvTreeBuyName = Utils.findRequiredViewAsType(source, R.id.tv_tree_buy_name, "field 'tvTreeBuyName'", TextView.class);
    target.tvTreeBuyArea = Utils.findRequiredViewAsType(source, R.id.tv_tree_buy_area, "field 'tvTreeBuyArea'", TextView.class);
    target.tvTreeBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_tree_buy_price, "field 'tvTreeBuyPrice'", TextView.class);
    target.tvTreeBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_tree_buy_count, "field 'tvTreeBuyCount'", TextView.class);
    target.tvTreeAllmoney = Utils.findRequiredViewAsType(source, R.id.tv_tree_allmoney, "field 'tvTreeAllmoney'", TextView.class);
    target.tvTreeOrderName = Utils.findRequiredViewAsType(source, R.id.tv_tree_order_name, "field 'tvTreeOrderName'", EditText.class);
    target.tvTreeOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_tree_order_phone, "field 'tvTreeOrderPhone'", EditText.class);
    // For clickable views the lookup and the cast are separate steps. This lets the untyped view
    // receive the listener and be stored for unbind().
    view = Utils.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice' and method 'onViewClicked'");
    target.tvInvoice = Utils.castView(view, R.id.tv_invoice, "field 'tvInvoice'", MyItemTextView.class);
    view2131231462 = view;
    // The debouncing listener drops further clicks until a runnable posted after the first click
    // has run. This limits repeated handling, such as double submits, from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onViewClicked'");
    target.tvRemark = Utils.castView(view, R.id.tv_remark, "field 'tvRemark'", MyItemTextView.class);
    view2131231534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_style, "field 'tvPayStyle' and method 'onViewClicked'");
    target.tvPayStyle = Utils.castView(view, R.id.tv_pay_style, "field 'tvPayStyle'", MyItemTextView.class);
    view2131231514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTreeOrderAllmoney = Utils.findRequiredViewAsType(source, R.id.tv_tree_order_allmoney, "field 'tvTreeOrderAllmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tree_submit_order, "field 'tvTreeSubmitOrder' and method 'onViewClicked'");
    target.tvTreeSubmitOrder = Utils.castView(view, R.id.tv_tree_submit_order, "field 'tvTreeSubmitOrder'", TextView.class);
    view2131231620 = view;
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
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the view references held by the activity; after this, its field
    // accesses return null.
    target.tvTreeBuyLogo = null;
    target.tvTreeBuyName = null;
    target.tvTreeBuyArea = null;
    target.tvTreeBuyPrice = null;
    target.tvTreeBuyCount = null;
    target.tvTreeAllmoney = null;
    target.tvTreeOrderName = null;
    target.tvTreeOrderPhone = null;
    target.tvInvoice = null;
    target.tvRemark = null;
    target.tvPayStyle = null;
    target.tvTreeOrderAllmoney = null;
    target.tvTreeSubmitOrder = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // target.
    view2131231462.setOnClickListener(null);
    view2131231462 = null;
    view2131231534.setOnClickListener(null);
    view2131231534 = null;
    view2131231514.setOnClickListener(null);
    view2131231514 = null;
    view2131231620.setOnClickListener(null);
    view2131231620 = null;

    // Setting target to null marks the binding as cleared.
    this.target = null;
  }
}
