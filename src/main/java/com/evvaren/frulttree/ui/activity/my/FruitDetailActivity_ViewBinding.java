/*
 * Connects FruitDetailActivity's annotated fields to views in its layout. The constructor finds
 * each required view by id, casts it to the field's type and assigns it. It gives the present,
 * send and sale views debounced click listeners that all call the target's onViewClicked, which
 * tells them apart by id. unbind clears all ten fields, removes the three listeners and drops the
 * target, and it throws if called a second time.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.widget.MyItemTextView;
import com.evvaren.frulttree.widget.ShapeImageView;

public class FruitDetailActivity_ViewBinding<T extends FruitDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These three private view fields keep the clickable views so unbind can detach their listeners
   * after the target's own fields are cleared.
   */
  private View view2131231422;

  private View view2131231426;

  private View view2131231424;

  @UiThread
  public FruitDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup fail, so the layout and the field
    // types must stay in step.
    target.ivFruitLogo = Utils.findRequiredViewAsType(source, R.id.iv_fruit_logo, "field 'ivFruitLogo'", ShapeImageView.class);
    target.tvFruitName = Utils.findRequiredViewAsType(source, R.id.tv_fruit_name, "field 'tvFruitName'", TextView.class);
    target.tvFruitContent = Utils.findRequiredViewAsType(source, R.id.tv_fruit_content, "field 'tvFruitContent'", TextView.class);
    target.tvFruitCount = Utils.findRequiredViewAsType(source, R.id.tv_fruit_count, "field 'tvFruitCount'", TextView.class);
    target.tvFruitTime = Utils.findRequiredViewAsType(source, R.id.tv_fruit_time, "field 'tvFruitTime'", MyItemTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fruit_present, "field 'tvFruitPresent' and method 'onViewClicked'");
    target.tvFruitPresent = Utils.castView(view, R.id.tv_fruit_present, "field 'tvFruitPresent'", TextView.class);
    view2131231422 = view;
    // The debouncing listener drops quickly repeated clicks, which helps keep a double tap from
    // starting the same child screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fruit_send, "field 'tvFruitSend' and method 'onViewClicked'");
    target.tvFruitSend = Utils.castView(view, R.id.tv_fruit_send, "field 'tvFruitSend'", TextView.class);
    view2131231426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fruit_sale, "field 'tvFruitSale' and method 'onViewClicked'");
    target.tvFruitSale = Utils.castView(view, R.id.tv_fruit_sale, "field 'tvFruitSale'", TextView.class);
    view2131231424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lvSale = Utils.findRequiredViewAsType(source, R.id.lv_sale, "field 'lvSale'", RecyclerView.class);
    target.lvSend = Utils.findRequiredViewAsType(source, R.id.lv_send, "field 'lvSend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the target is set to null as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFruitLogo = null;
    target.tvFruitName = null;
    target.tvFruitContent = null;
    target.tvFruitCount = null;
    target.tvFruitTime = null;
    target.tvFruitPresent = null;
    target.tvFruitSend = null;
    target.tvFruitSale = null;
    target.lvSale = null;
    target.lvSend = null;

    view2131231422.setOnClickListener(null);
    view2131231422 = null;
    view2131231426.setOnClickListener(null);
    view2131231426 = null;
    view2131231424.setOnClickListener(null);
    view2131231424 = null;

    this.target = null;
  }
}
