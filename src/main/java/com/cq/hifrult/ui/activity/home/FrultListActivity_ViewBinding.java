/*
 * Binds a FrultListActivity's list, refresh layout, sort bar and three sort TextViews by id from a
 * source view. It routes clicks on the three sort views to the target's onViewClicked. The
 * constructor must run first; unbind then clears the target's fields, detaches the listeners and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.cq.hifrult.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FrultListActivity_ViewBinding<T extends FrultListActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the target's own field has
   * been nulled; the other two view fields serve the same purpose.
   */
  private View sortSynthesisView;

  private View sortPriceView;

  private View sortSellView;

  @UiThread
  public FrultListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvFrult = Utils.findRequiredViewAsType(source, R.id.lv_frult, "field 'lvFrult'", RecyclerView.class);
    target.smartFrult = Utils.findRequiredViewAsType(source, R.id.smart_frult, "field 'smartFrult'", SmartRefreshLayout.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    // Butter Knife's findRequiredView throws if the id is absent from source, using this
    // description in the message, so a layout change that drops the view fails here rather than
    // later.
    view = Utils.findRequiredView(source, R.id.tv_sort_synthesis, "field 'tvSortSynthesis' and method 'onViewClicked'");
    target.tvSortSynthesis = Utils.castView(view, R.id.tv_sort_synthesis, "field 'tvSortSynthesis'", TextView.class);
    sortSynthesisView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to the
    // target, so one sort tap triggers one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_price, "field 'tvSortPrice' and method 'onViewClicked'");
    target.tvSortPrice = Utils.castView(view, R.id.tv_sort_price, "field 'tvSortPrice'", TextView.class);
    sortPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_sell, "field 'tvSortSell' and method 'onViewClicked'");
    target.tvSortSell = Utils.castView(view, R.id.tv_sort_sell, "field 'tvSortSell'", TextView.class);
    sortSellView = view;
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
    // Nulling the target at the end makes this the guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvFrult = null;
    target.smartFrult = null;
    target.llSort = null;
    target.tvSortSynthesis = null;
    target.tvSortPrice = null;
    target.tvSortSell = null;

    // The anonymous listeners capture the target, so removing them lets the views stop referencing
    // the activity.
    sortSynthesisView.setOnClickListener(null);
    sortSynthesisView = null;
    sortPriceView.setOnClickListener(null);
    sortPriceView = null;
    sortSellView.setOnClickListener(null);
    sortSellView = null;

    this.target = null;
  }
}
