/*
 * Wires an AttestationFragment to its inflated layout. The constructor looks up each view by id
 * and stores it in the fragment's fields. It also gives the claim, left and right images a
 * debounced click listener that forwards to the fragment's onViewClicked. Those three clickable
 * views are also kept here so unbind can later detach their listeners. The constructor and unbind
 * form a pair: unbind clears the fragment's fields and listeners and drops the target, so calling
 * it a second time throws.
 */
package com.cq.hifrult.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;

public class AttestationFragment_ViewBinding<T extends AttestationFragment> implements Unbinder {
  protected T target;

  /**
   * Claim image, kept only so unbind can remove its listener; the two fields below hold the left
   * and right images in the same way.
   */
  private View view2131230964;

  private View view2131230990;

  private View view2131231000;

  @UiThread
  public AttestationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the layout
    // or the view has another type, so a layout mismatch shows up at bind time rather than as a
    // later null field.
    target.tvTreeIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_tree_introduce, "field 'tvTreeIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_claim, "field 'ivClaim' and method 'onViewClicked'");
    target.ivClaim = Utils.castView(view, R.id.iv_claim, "field 'ivClaim'", ImageView.class);
    view2131230964 = view;
    // The debounced listener keeps a fast double tap from reaching onViewClicked twice; it
    // captures the final target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTreeLogo = Utils.findRequiredViewAsType(source, R.id.iv_tree_logo, "field 'ivTreeLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131231000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabTree = Utils.findRequiredViewAsType(source, R.id.tab_tree, "field 'tabTree'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes unbind one-shot: a second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTreeIntroduce = null;
    target.ivClaim = null;
    target.ivLeft = null;
    target.ivTreeLogo = null;
    target.ivRight = null;
    target.tabTree = null;

    // Listeners are removed because each one holds the fragment; leaving them attached would keep
    // the fragment reachable from its views.
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131231000.setOnClickListener(null);
    view2131231000 = null;

    this.target = null;
  }
}
