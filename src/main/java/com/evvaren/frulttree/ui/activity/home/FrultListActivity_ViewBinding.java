/*
 * Binds a FrultListActivity to its layout. Seven views are looked up by id and stored in the
 * activity's fields, and the three sort labels are routed to its onViewClicked handler. The sort
 * labels are also kept here so unbind can detach their listeners and clear every field it set,
 * which may happen only once.
 */
package com.evvaren.frulttree.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FrultListActivity_ViewBinding<T extends FrultListActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Holds the synthesis sort label. The next two fields hold the price and sales labels, kept only
   * for removing listeners in unbind.
   */
  private View view2131297157;

  private View view2131297155;

  private View view2131297156;

  @UiThread
  public FrultListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvFrult = Utils.findRequiredViewAsType(source, R.id.lv_frult, "field 'lvFrult'", RecyclerView.class);
    target.smartFrult = Utils.findRequiredViewAsType(source, R.id.smart_frult, "field 'smartFrult'", SmartRefreshLayout.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    // All three sort labels feed the same onViewClicked, which picks the sort rule from the
    // clicked view's id. The debouncing listener collapses rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.tv_sort_synthesis, "field 'tvSortSynthesis' and method 'onViewClicked'");
    target.tvSortSynthesis = Utils.castView(view, R.id.tv_sort_synthesis, "field 'tvSortSynthesis'", TextView.class);
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_price, "field 'tvSortPrice' and method 'onViewClicked'");
    target.tvSortPrice = Utils.castView(view, R.id.tv_sort_price, "field 'tvSortPrice'", TextView.class);
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_sell, "field 'tvSortSell' and method 'onViewClicked'");
    target.tvSortSell = Utils.castView(view, R.id.tv_sort_sell, "field 'tvSortSell'", TextView.class);
    view2131297156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, after the click views. Like the others it is required, so a layout without this
    // id fails here.
    target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of nulling fields on an activity that is no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvFrult = null;
    target.smartFrult = null;
    target.llSort = null;
    target.tvSortSynthesis = null;
    target.tvSortPrice = null;
    target.tvSortSell = null;
    target.tabType = null;

    // Clearing the listeners drops the anonymous classes that capture the activity.
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;

    this.target = null;
  }
}
