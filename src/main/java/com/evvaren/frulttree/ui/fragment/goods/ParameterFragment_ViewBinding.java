/*
 * Binds ParameterFragment's fields to views of its layout and routes clicks on the top view and
 * the confirm text to the fragment's onClick through debouncing listeners. Those two clickable
 * views are also stored here so unbind can detach their listeners. Afterwards unbind nulls every
 * fragment field and the fragment reference, which makes a second unbind throw.
 */
package com.evvaren.frulttree.ui.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class ParameterFragment_ViewBinding<T extends ParameterFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the top view only so unbind can remove its listener. The next field holds the confirm
   * text for the same reason.
   */
  private View view2131297244;

  private View view2131297036;

  /**
   * Any id missing from source throws IllegalStateException with the quoted field name, before the
   * fragment can use a null view.
   */
  @UiThread
  public ParameterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop' and method 'onClick'");
    // viewTop is declared as a plain View, so the found view is stored without castView.
    target.viewTop = view;
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
    target.tvGoodsSeason = Utils.findRequiredViewAsType(source, R.id.tv_goods_season, "field 'tvGoodsSeason'", TextView.class);
    target.tvGoodsPack = Utils.findRequiredViewAsType(source, R.id.tv_goods_pack, "field 'tvGoodsPack'", TextView.class);
    target.tvGoodsOrganic = Utils.findRequiredViewAsType(source, R.id.tv_goods_organic, "field 'tvGoodsOrganic'", TextView.class);
    target.tvGoodsPlace = Utils.findRequiredViewAsType(source, R.id.tv_goods_place, "field 'tvGoodsPlace'", TextView.class);
    target.tvGoodsProvince = Utils.findRequiredViewAsType(source, R.id.tv_goods_province, "field 'tvGoodsProvince'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_sure, "field 'tvGoodsSure' and method 'onClick'");
    target.tvGoodsSure = Utils.castView(view, R.id.tv_goods_sure, "field 'tvGoodsSure'", TextView.class);
    view2131297036 = view;
    // Debounced like the top view, so both taps reach the single onClick method with the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, and repeating unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.llTop = null;
    target.viewTop = null;
    target.tvGoodsWeight = null;
    target.tvGoodsSeason = null;
    target.tvGoodsPack = null;
    target.tvGoodsOrganic = null;
    target.tvGoodsPlace = null;
    target.tvGoodsProvince = null;
    target.tvGoodsSure = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes.
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;

    this.target = null;
  }
}
