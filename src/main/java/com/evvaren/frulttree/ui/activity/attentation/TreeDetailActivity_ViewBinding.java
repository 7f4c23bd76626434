/*
 * Connects the views of a TreeDetailActivity to its fields and sends their clicks to
 * onViewClicked. The constructor looks up each required view by id in source, casts it and assigns
 * it to target. For the six clickable views it also keeps the view and sets a
 * DebouncingOnClickListener. unbind reverses this: it clears target's view fields, removes the
 * listeners from the kept views and drops target, so a second call throws.
 */
package com.evvaren.frulttree.ui.activity.attentation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.youth.banner.Banner;

public class TreeDetailActivity_ViewBinding<T extends TreeDetailActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept only so that unbind can remove their click listeners.
   */
  private View tvTreeAreaView;
  private View tvNowClaimView;
  private View tvTreeYearView;
  private View ivTreeReduceView;
  private View ivTreeAddView;
  private View tvTreeCountView;

  @UiThread
  public TreeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. findRequiredView plus castView stands in for
    // findRequiredViewAsType so the same view can also get a listener.
    View view;
    // If the id is missing from the layout or has another type, the lookup fails and the message
    // names the quoted field.
    target.treeBanner = Utils.findRequiredViewAsType(source, R.id.tree_banner, "field 'treeBanner'", Banner.class);
    target.tvTreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_tree_title, "field 'tvTreeTitle'", TextView.class);
    target.tvTreePrice = Utils.findRequiredViewAsType(source, R.id.tv_tree_price, "field 'tvTreePrice'", TextView.class);
    target.tvTreeKind = Utils.findRequiredViewAsType(source, R.id.tv_tree_kind, "field 'tvTreeKind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tree_area, "field 'tvTreeArea' and method 'onViewClicked'");
    target.tvTreeArea = Utils.castView(view, R.id.tv_tree_area, "field 'tvTreeArea'", TextView.class);
    tvTreeAreaView = view;
    // DebouncingOnClickListener ignores further clicks from any such listener until it re-enables
    // itself after the current one. Fast taps on reduce or add therefore do not all get through at
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTreeTime = Utils.findRequiredViewAsType(source, R.id.tv_tree_time, "field 'tvTreeTime'", TextView.class);
    target.tvTreeWeight = Utils.findRequiredViewAsType(source, R.id.tv_tree_weight, "field 'tvTreeWeight'", TextView.class);
    target.tvTreeDetail = Utils.findRequiredViewAsType(source, R.id.tv_tree_detail, "field 'tvTreeDetail'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_now_claim, "field 'tvNowClaim' and method 'onViewClicked'");
    target.tvNowClaim = Utils.castView(view, R.id.tv_now_claim, "field 'tvNowClaim'", TextView.class);
    tvNowClaimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tree_year, "field 'tvTreeYear' and method 'onViewClicked'");
    target.tvTreeYear = Utils.castView(view, R.id.tv_tree_year, "field 'tvTreeYear'", TextView.class);
    tvTreeYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tree_reduce, "field 'ivTreeReduce' and method 'onViewClicked'");
    target.ivTreeReduce = Utils.castView(view, R.id.iv_tree_reduce, "field 'ivTreeReduce'", ImageView.class);
    ivTreeReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tree_add, "field 'ivTreeAdd' and method 'onViewClicked'");
    target.ivTreeAdd = Utils.castView(view, R.id.iv_tree_add, "field 'ivTreeAdd'", ImageView.class);
    ivTreeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTreeCount is also sent to onViewClicked. No case there matches it, but the count text is
    // still parsed.
    view = Utils.findRequiredView(source, R.id.tv_tree_count, "field 'tvTreeCount' and method 'onViewClicked'");
    target.tvTreeCount = Utils.castView(view, R.id.tv_tree_count, "field 'tvTreeCount'", TextView.class);
    tvTreeCountView = view;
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
    // A local copy lets the fields be cleared after the null check on this.target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields drops the activity's references to its views.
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

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listeners that reference target.
    tvTreeAreaView.setOnClickListener(null);
    tvTreeAreaView = null;
    tvNowClaimView.setOnClickListener(null);
    tvNowClaimView = null;
    tvTreeYearView.setOnClickListener(null);
    tvTreeYearView = null;
    ivTreeReduceView.setOnClickListener(null);
    ivTreeReduceView = null;
    ivTreeAddView.setOnClickListener(null);
    ivTreeAddView = null;
    tvTreeCountView.setOnClickListener(null);
    tvTreeCountView = null;

    // Clearing target last marks the binding as released, so a later unbind throws at the check
    // above.
    this.target = null;
  }
}
