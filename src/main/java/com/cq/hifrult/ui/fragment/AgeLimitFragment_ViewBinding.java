/*
 * Binds AgeLimitFragment's views: it finds each required view in the inflated source, stores it in
 * the target's field, and routes clicks on the cancel and confirm views to target.onViewClicked
 * through a debouncing listener. It keeps references to the clicked views so that unbind can
 * detach their listeners and clear every field. Unbinding works once; a second call throws.
 */
package com.cq.hifrult.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;

public class AgeLimitFragment_ViewBinding<T extends AgeLimitFragment> implements Unbinder {
  protected T target;

  private View tvCancleView;

  private View tvSureView;

  @UiThread
  public AgeLimitFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is absent from the layout or has the wrong
    // type.
    target.lvTreeKind = Utils.findRequiredViewAsType(source, R.id.lv_tree_kind, "field 'lvTreeKind'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvTreeKind = null;
    target.tvCancle = null;
    target.tvSure = null;

    // Detach the listeners so the views no longer hold a reference back to the fragment.
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;

    this.target = null;
  }
}
