/*
 * Connects a HomeFragment to the views of its layout. The constructor looks up each view by ID in
 * source and assigns it to the matching field of the target. For nine of those views it also
 * installs a click listener that hands the tapped view to target.onViewClicked, and it keeps those
 * nine in the private view fields so unbind can later remove the listeners. unbind must follow the
 * constructor exactly once: it clears every field the constructor set, then the target, and a
 * second call throws.
 */
package com.cq.hifrult.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;
import com.cq.hifrult.widget.ShapeImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener. The other view fields below serve
   * the same purpose for the remaining clickable views.
   */
  private View view2131231552;

  private View view2131231548;

  private View view2131231474;

  private View view2131231478;

  private View view2131231482;

  private View view2131231347;

  private View view2131231602;

  private View view2131231524;

  private View view2131231553;

  /**
   * Must run on the UI thread because it touches views. Every lookup is required: if source lacks
   * an ID, or the view has another type, Utils throws with the quoted description naming the
   * field. Layout IDs and fragment fields must therefore stay in step.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. Each view is found once, cast into its field,
    // saved in a view field, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'onViewClicked'");
    target.tvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    view2131231552 = view;
    // DebouncingOnClickListener ignores clicks that arrive in rapid succession, so a double tap
    // reaches onViewClicked once. doClick passes the tapped view on, so the fragment tells the
    // nine views apart by the view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_name, "field 'tvSearchName' and method 'onViewClicked'");
    target.tvSearchName = Utils.castView(view, R.id.tv_search_name, "field 'tvSearchName'", TextView.class);
    view2131231548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view2131231474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and need no saved reference,
    // because unbind has no listener to remove from them.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_moods_recommend, "field 'tvMoodsRecommend' and method 'onViewClicked'");
    target.tvMoodsRecommend = Utils.castView(view, R.id.tv_moods_recommend, "field 'tvMoodsRecommend'", TextView.class);
    view2131231478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_kind, "field 'tvNewKind' and method 'onViewClicked'");
    target.tvNewKind = Utils.castView(view, R.id.tv_new_kind, "field 'tvNewKind'", TextView.class);
    view2131231482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_benko_recommend, "field 'tvBenkoRecommend' and method 'onViewClicked'");
    target.tvBenkoRecommend = Utils.castView(view, R.id.tv_benko_recommend, "field 'tvBenkoRecommend'", TextView.class);
    view2131231347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tree_forum, "field 'tvTreeForum' and method 'onViewClicked'");
    target.tvTreeForum = Utils.castView(view, R.id.tv_tree_forum, "field 'tvTreeForum'", TextView.class);
    view2131231602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_poultry_claim, "field 'tvPoultryClaim' and method 'onViewClicked'");
    target.tvPoultryClaim = Utils.castView(view, R.id.tv_poultry_claim, "field 'tvPoultryClaim'", TextView.class);
    view2131231524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHomeTree = Utils.findRequiredViewAsType(source, R.id.iv_home_tree, "field 'ivHomeTree'", ImageView.class);
    target.tvActivityStart = Utils.findRequiredViewAsType(source, R.id.tv_activity_start, "field 'tvActivityStart'", TextView.class);
    target.tvTreePrice = Utils.findRequiredViewAsType(source, R.id.tv_tree_price, "field 'tvTreePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_more, "field 'tvSelectMore' and method 'onViewClicked'");
    target.tvSelectMore = Utils.castView(view, R.id.tv_select_more, "field 'tvSelectMore'", TextView.class);
    view2131231553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvHot = Utils.findRequiredViewAsType(source, R.id.lv_hot, "field 'lvHot'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.hllTree = Utils.findRequiredViewAsType(source, R.id.hll_tree, "field 'hllTree'", LinearLayout.class);
    target.ivShopOne = Utils.findRequiredViewAsType(source, R.id.iv_shop_one, "field 'ivShopOne'", ShapeImageView.class);
    target.ivShopTwo = Utils.findRequiredViewAsType(source, R.id.iv_shop_two, "field 'ivShopTwo'", ShapeImageView.class);
    target.ivShopThree = Utils.findRequiredViewAsType(source, R.id.iv_shop_three, "field 'ivShopThree'", ShapeImageView.class);
    target.tv_tree_des = Utils.findRequiredViewAsType(source, R.id.tv_tree_des, "field 'tv_tree_des'", TextView.class);
    target.rl_active = Utils.findRequiredViewAsType(source, R.id.rl_active, "field 'rl_active'", RelativeLayout.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before any field is touched, instead of calling
    // setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields lets the view tree be released while the fragment instance
    // itself stays alive.
    target.tvSelectCity = null;
    target.tvSearchName = null;
    target.tvMessage = null;
    target.homeBanner = null;
    target.tvMoodsRecommend = null;
    target.tvNewKind = null;
    target.tvBenkoRecommend = null;
    target.tvTreeForum = null;
    target.tvPoultryClaim = null;
    target.ivHomeTree = null;
    target.tvActivityStart = null;
    target.tvTreePrice = null;
    target.tvSelectMore = null;
    target.lvHot = null;
    target.smartLayout = null;
    target.hllTree = null;
    target.ivShopOne = null;
    target.ivShopTwo = null;
    target.ivShopThree = null;
    target.tv_tree_des = null;
    target.rl_active = null;
    target.llHome = null;

    // Each listener is an anonymous class holding the target, so it is removed before the saved
    // view reference is dropped.
    view2131231552.setOnClickListener(null);
    view2131231552 = null;
    view2131231548.setOnClickListener(null);
    view2131231548 = null;
    view2131231474.setOnClickListener(null);
    view2131231474 = null;
    view2131231478.setOnClickListener(null);
    view2131231478 = null;
    view2131231482.setOnClickListener(null);
    view2131231482 = null;
    view2131231347.setOnClickListener(null);
    view2131231347 = null;
    view2131231602.setOnClickListener(null);
    view2131231602 = null;
    view2131231524.setOnClickListener(null);
    view2131231524 = null;
    view2131231553.setOnClickListener(null);
    view2131231553 = null;

    // Clearing target last marks the binding as spent for the check at the top of this method.
    this.target = null;
  }
}
