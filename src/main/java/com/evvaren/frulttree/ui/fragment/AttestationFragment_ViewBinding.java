/*
 * Binds AttestationFragment's views for ButterKnife. The constructor assigns the description and
 * name TextViews and the four ImageViews from the inflated layout. It sends clicks on claim, left
 * and right to onViewClicked through debouncing listeners and keeps those three views. unbind
 * nulls every bound field, detaches the three listeners and clears target, so a second call throws
 * IllegalStateException.
 */
package com.evvaren.frulttree.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class AttestationFragment_ViewBinding<T extends AttestationFragment> implements Unbinder {
  protected T target;

  private View claimView;

  private View leftView;

  private View rightView;

  @UiThread
  public AttestationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequired lookup throws if its id is missing from the layout, and the message names
    // the field.
    target.tvTreeIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_tree_introduce, "field 'tvTreeIntroduce'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_claim, "field 'ivClaim' and method 'onViewClicked'");
    target.ivClaim = Utils.castView(view, R.id.iv_claim, "field 'ivClaim'", ImageView.class);
    // Kept so unbind can remove this listener.
    claimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logo has no click handler, so it is fetched as a plain typed view and not stored for
    // unbinding.
    target.ivTreeLogo = Utils.findRequiredViewAsType(source, R.id.iv_tree_logo, "field 'ivTreeLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name view is bound under the field's underscore name exactly as the fragment declares
    // it.
    target.tv_tree_name = Utils.findRequiredViewAsType(source, R.id.tv_tree_name, "field 'tv_tree_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTreeIntroduce = null;
    target.ivClaim = null;
    target.ivLeft = null;
    target.ivTreeLogo = null;
    target.ivRight = null;
    target.tv_tree_name = null;

    // Removing the listeners stops these views from calling onViewClicked on the fragment after
    // unbinding.
    claimView.setOnClickListener(null);
    claimView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;

    // Clearing target releases the fragment and makes any later unbind fail the check above.
    this.target = null;
  }
}
