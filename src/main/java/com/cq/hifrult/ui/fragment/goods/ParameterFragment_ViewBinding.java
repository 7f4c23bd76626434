/*
 * Binds a ParameterFragment to its layout. The constructor looks up nine views by id in source,
 * stores them in the fragment's fields, and sends clicks on viewTop and tvGoodsSure to
 * target.onClick. unbind nulls those fields, removes both listeners and drops the target; a second
 * call throws IllegalStateException.
 */
package com.cq.hifrult.ui.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;

public class ParameterFragment_ViewBinding<T extends ParameterFragment> implements Unbinder {
  protected T target;

  /**
   * Together with the field below, this holds one of the two clickable views so unbind can take
   * its listener off.
   */
  private View view2131231649;

  private View view2131231453;

  /**
   * A missing id, or a view of another class, makes ButterKnife throw with the field named in the
   * quoted text.
   */
  @UiThread
  public ParameterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop' and method 'onClick'");
    // viewTop is typed as a plain View, so it is stored without a cast, unlike tvGoodsSure below.
    target.viewTop = view;
    view2131231649 = view;
    // The debounced listener passes the clicked view on, so onClick can branch on its id.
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
    view2131231453 = view;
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

    // Listeners are detached before the references are dropped and before target is cleared.
    view2131231649.setOnClickListener(null);
    view2131231649 = null;
    view2131231453.setOnClickListener(null);
    view2131231453 = null;

    this.target = null;
  }
}
