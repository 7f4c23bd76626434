/*
 * Wires AgeLimitFragment's views for ButterKnife. The constructor looks up the RecyclerView and
 * both TextViews in the inflated layout, and sends clicks on cancel and sure to onViewClicked
 * through debouncing listeners. unbind clears those fields and listeners; it may run only once,
 * because a second call throws.
 */
package com.evvaren.frulttree.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class AgeLimitFragment_ViewBinding<T extends AgeLimitFragment> implements Unbinder {
  protected T target;

  private View cancleView;

  private View sureView;

  @UiThread
  public AgeLimitFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequired lookups throw if the id is absent from the layout, and the message names
    // the field.
    target.lvTreeKind = Utils.findRequiredViewAsType(source, R.id.lv_tree_kind, "field 'lvTreeKind'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    // The view is kept so unbind can detach its listener later.
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvTreeKind = null;
    target.tvCancle = null;
    target.tvSure = null;

    // The listeners are removed so these views no longer call into the fragment after unbinding.
    cancleView.setOnClickListener(null);
    cancleView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    // Clearing target is what makes a later unbind fail the check above.
    this.target = null;
  }
}
