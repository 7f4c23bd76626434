/*
 * Binds twelve views of SpecificationFragment's layout to its fields in a single constructor pass.
 * It attaches click listeners to the delete icon, the minus icon, the plus icon and the confirm
 * label, and each one forwards to the fragment's one onViewClicked. Each of these four views is
 * also kept in its own field so that unbind can remove its listener. unbind clears all the
 * fragment's fields, detaches the listeners and then nulls target, so a second call throws
 * IllegalStateException. The constructor is annotated for the UI thread.
 */
package com.cq.hifrult.ui.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;
import com.cq.hifrult.widget.ShapeImageView;
import com.cq.hifrult.widget.tag.FlowTagLayout;

public class SpecificationFragment_ViewBinding<T extends SpecificationFragment> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the delete icon's listener.
   */
  private View view2131230996;

  /**
   * Held so that unbind can remove the minus icon's listener.
   */
  private View view2131230983;

  /**
   * Held so that unbind can remove the plus icon's listener.
   */
  private View view2131230981;

  /**
   * Held so that unbind can remove the confirm label's listener.
   */
  private View view2131231521;

  @UiThread
  public SpecificationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // viewTop is bound here without a listener, because it is not among the ids the fragment's
    // onViewClicked handles.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvPopPrice = Utils.findRequiredViewAsType(source, R.id.tv_pop_price, "field 'tvPopPrice'", TextView.class);
    target.tvPopInventory = Utils.findRequiredViewAsType(source, R.id.tv_pop_inventory, "field 'tvPopInventory'", TextView.class);
    target.tvPopInfo = Utils.findRequiredViewAsType(source, R.id.tv_pop_info, "field 'tvPopInfo'", TextView.class);
    // findRequiredView throws if the id is missing. castView then checks that the view is an
    // ImageView, and the string names the field and the method in any error.
    view = Utils.findRequiredView(source, R.id.iv_pop_del, "field 'ivPopDel' and method 'onViewClicked'");
    target.ivPopDel = Utils.castView(view, R.id.iv_pop_del, "field 'ivPopDel'", ImageView.class);
    view2131230996 = view;
    // The debouncing listener lets only the first of several clicks arriving in quick succession
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSamllLogo = Utils.findRequiredViewAsType(source, R.id.iv_samll_logo, "field 'ivSamllLogo'", ShapeImageView.class);
    // rlPop is the container whose width onViewCreated sets to the screen width.
    target.rlPop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rlPop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_reduce, "field 'ivGoodsReduce' and method 'onViewClicked'");
    target.ivGoodsReduce = Utils.castView(view, R.id.iv_goods_reduce, "field 'ivGoodsReduce'", ImageView.class);
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvGoodsCount holds the quantity text that onViewClicked parses on every click.
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_add, "field 'ivGoodsAdd' and method 'onViewClicked'");
    target.ivGoodsAdd = Utils.castView(view, R.id.iv_goods_add, "field 'ivGoodsAdd'", ImageView.class);
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pop_sure, "field 'tvPopSure' and method 'onViewClicked'");
    target.tvPopSure = Utils.castView(view, R.id.tv_pop_sure, "field 'tvPopSure'", TextView.class);
    view2131231521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every field is assigned by the end of the constructor, before the fragment's onViewCreated
    // reads them.
    target.tag_layout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tag_layout'", FlowTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the call fails instead of touching cleared
    // fields.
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

    // Each listener is removed before its reference is dropped, so none of the four views keeps
    // calling into the fragment.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131231521.setOnClickListener(null);
    view2131231521 = null;

    // Clearing target last marks the binding as used up for the check at the start of unbind.
    this.target = null;
  }
}
