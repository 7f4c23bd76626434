/*
 * Binds the size dialog's twelve views into a SpecificationFragment by id. Clicks on four of them
 * (the delete icon, the reduce and add icons and the confirm text) go to the target's single
 * onViewClicked, which branches on the view id. unbind nulls all twelve fields, removes the four
 * listeners and clears the target, and it throws if called again. Any id missing from the layout,
 * or bound to a view of the wrong class, fails here in the constructor.
 */
package com.evvaren.frulttree.ui.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.widget.ShapeImageView;
import com.evvaren.frulttree.widget.tag.FlowTagLayout;

public class SpecificationFragment_ViewBinding<T extends SpecificationFragment> implements Unbinder {
  protected T target;

  /**
   * There is one holder per clickable view, because unbind nulls the target's fields before it
   * detaches the listeners.
   */
  private View ivPopDelView;
  private View ivGoodsReduceView;
  private View ivGoodsAddView;
  private View tvPopSureView;

  @UiThread
  public SpecificationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // view_top is bound without a click listener, so this binding does nothing when it is tapped.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvPopPrice = Utils.findRequiredViewAsType(source, R.id.tv_pop_price, "field 'tvPopPrice'", TextView.class);
    target.tvPopInventory = Utils.findRequiredViewAsType(source, R.id.tv_pop_inventory, "field 'tvPopInventory'", TextView.class);
    target.tvPopInfo = Utils.findRequiredViewAsType(source, R.id.tv_pop_info, "field 'tvPopInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pop_del, "field 'ivPopDel' and method 'onViewClicked'");
    target.ivPopDel = Utils.castView(view, R.id.iv_pop_del, "field 'ivPopDel'", ImageView.class);
    ivPopDelView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // dispatched, which limits double taps on add and confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView throws if the layout uses a different class for this id, so the layout must declare
    // these exact widget classes.
    target.ivSamllLogo = Utils.findRequiredViewAsType(source, R.id.iv_samll_logo, "field 'ivSamllLogo'", ShapeImageView.class);
    target.rlPop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rlPop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_reduce, "field 'ivGoodsReduce' and method 'onViewClicked'");
    target.ivGoodsReduce = Utils.castView(view, R.id.iv_goods_reduce, "field 'ivGoodsReduce'", ImageView.class);
    ivGoodsReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_add, "field 'ivGoodsAdd' and method 'onViewClicked'");
    target.ivGoodsAdd = Utils.castView(view, R.id.iv_goods_add, "field 'ivGoodsAdd'", ImageView.class);
    ivGoodsAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pop_sure, "field 'tvPopSure' and method 'onViewClicked'");
    target.tvPopSure = Utils.castView(view, R.id.tv_pop_sure, "field 'tvPopSure'", TextView.class);
    tvPopSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tag_layout is bound last, but onViewCreated runs only after onCreateView returns from
    // binding, so every field is set before the fragment uses it.
    target.tag_layout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tag_layout'", FlowTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewTop = null;
    target.tvPopPrice = null;
    target.tvPopInventory = null;
    target.tvPopInfo = null;
    target.ivPopDel = null;
    target.ivSamllLogo = null;
    target.rlPop = null;
    target.ivGoodsReduce = null;
    target.tvGoodsCount = null;
    target.ivGoodsAdd = null;
    target.tvPopSure = null;
    target.tag_layout = null;

    // Listeners are removed through the holders, and each holder is then nulled so the binding
    // keeps no view alive.
    ivPopDelView.setOnClickListener(null);
    ivPopDelView = null;
    ivGoodsReduceView.setOnClickListener(null);
    ivGoodsReduceView = null;
    ivGoodsAddView.setOnClickListener(null);
    ivGoodsAddView = null;
    tvPopSureView.setOnClickListener(null);
    tvPopSureView = null;

    // Clearing target last marks the binding as spent, which the null check at the top of unbind
    // relies on.
    this.target = null;
  }
}
