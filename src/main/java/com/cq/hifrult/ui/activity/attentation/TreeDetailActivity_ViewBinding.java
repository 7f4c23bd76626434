/*
 * Binds views found under a source View into the fields of a TreeDetailActivity, and sends clicks
 * on six of them to the activity. The constructor looks up each required view, casts it and stores
 * it in the target's field. Each clickable view also gets a DebouncingOnClickListener that
 * forwards to target.onViewClicked, and is kept in one of the private view fields. unbind reverses
 * all of this: it nulls the target's fields, detaches the six listeners and clears target, so
 * calling it a second time throws IllegalStateException.
 */
package com.cq.hifrult.ui.activity.attentation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;
import com.youth.banner.Banner;

public class TreeDetailActivity_ViewBinding<T extends TreeDetailActivity> implements Unbinder {
  /**
   * The activity whose fields this binding fills; unbind sets it to null, which is what the
   * second-call check in unbind tests.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the tv_tree_area view; each of the
   * other five view fields plays the same role for one clickable view.
   */
  private View view2131231590;

  private View view2131231485;

  private View view2131231624;

  private View view2131231013;

  private View view2131231011;

  private View view2131231596;

  @UiThread
  public TreeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch reference: each clickable view is held here between lookup, cast into the
    // target field, storing and listener setup.
    View view;
    // The quoted description names the field in ButterKnife's error when the id is missing from
    // source or the view has the wrong type.
    target.treeBanner = Utils.findRequiredViewAsType(source, R.id.tree_banner, "field 'treeBanner'", Banner.class);
    target.tvTreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_tree_title, "field 'tvTreeTitle'", TextView.class);
    target.tvTreePrice = Utils.findRequiredViewAsType(source, R.id.tv_tree_price, "field 'tvTreePrice'", TextView.class);
    target.tvTreeKind = Utils.findRequiredViewAsType(source, R.id.tv_tree_kind, "field 'tvTreeKind'", TextView.class);
    // Clickable views are fetched untyped first, so the same reference can be cast into the field
    // and also receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_tree_area, "field 'tvTreeArea' and method 'onViewClicked'");
    target.tvTreeArea = Utils.castView(view, R.id.tv_tree_area, "field 'tvTreeArea'", TextView.class);
    view2131231590 = view;
    // ButterKnife's DebouncingOnClickListener suppresses a click that follows another too quickly,
    // so a double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener here calls the same onViewClicked with the clicked view, so the activity
        // has to tell the six views apart by id.
        target.onViewClicked(clicked);
      }
    });
    target.tvTreeTime = Utils.findRequiredViewAsType(source, R.id.tv_tree_time, "field 'tvTreeTime'", TextView.class);
    target.tvTreeWeight = Utils.findRequiredViewAsType(source, R.id.tv_tree_weight, "field 'tvTreeWeight'", TextView.class);
    // This field is bound as a WebView, not a TextView; a view of another type under
    // tv_tree_detail fails the lookup here.
    target.tvTreeDetail = Utils.findRequiredViewAsType(source, R.id.tv_tree_detail, "field 'tvTreeDetail'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_now_claim, "field 'tvNowClaim' and method 'onViewClicked'");
    target.tvNowClaim = Utils.castView(view, R.id.tv_now_claim, "field 'tvNowClaim'", TextView.class);
    view2131231485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tree_year, "field 'tvTreeYear' and method 'onViewClicked'");
    target.tvTreeYear = Utils.castView(view, R.id.tv_tree_year, "field 'tvTreeYear'", TextView.class);
    view2131231624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tree_reduce, "field 'ivTreeReduce' and method 'onViewClicked'");
    target.ivTreeReduce = Utils.castView(view, R.id.iv_tree_reduce, "field 'ivTreeReduce'", ImageView.class);
    view2131231013 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tree_add, "field 'ivTreeAdd' and method 'onViewClicked'");
    target.ivTreeAdd = Utils.castView(view, R.id.iv_tree_add, "field 'ivTreeAdd'", ImageView.class);
    view2131231011 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tree_count, "field 'tvTreeCount' and method 'onViewClicked'");
    target.tvTreeCount = Utils.castView(view, R.id.tv_tree_count, "field 'tvTreeCount'", TextView.class);
    view2131231596 = view;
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
    // After a first unbind target is null, so a repeated call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields drops its references to the view hierarchy.
    target.treeBanner = null;
    target.tvTreeTitle = null;
    target.tvTreePrice = null;
    target.tvTreeKind = null;
    target.tvTreeArea = null;
    target.tvTreeTime = null;
    target.tvTreeWeight = null;
    target.tvTreeDetail = null;
    target.tvNowClaim = null;
    target.tvTreeYear = null;
    target.ivTreeReduce = null;
    target.ivTreeAdd = null;
    target.tvTreeCount = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold target and would keep it reachable from the views.
    view2131231590.setOnClickListener(null);
    view2131231590 = null;
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
    view2131231624.setOnClickListener(null);
    view2131231624 = null;
    view2131231013.setOnClickListener(null);
    view2131231013 = null;
    view2131231011.setOnClickListener(null);
    view2131231011 = null;
    view2131231596.setOnClickListener(null);
    view2131231596 = null;

    // Cleared last, so the check at the top of unbind sees a spent binding on any later call.
    this.target = null;
  }
}
