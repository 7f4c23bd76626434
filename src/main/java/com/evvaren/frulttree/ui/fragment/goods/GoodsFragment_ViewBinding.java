/*
 * Connects a GoodsFragment to the views of its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It also hooks six of those views to
 * the fragment's onViewClicked through debouncing listeners. unbind reverses both steps, clearing
 * every field and listener so the fragment keeps no view references once its views are gone. The
 * binding keeps the fragment and each clickable view in its own fields because the listeners must
 * later be detached from those same view objects.
 */
package com.evvaren.frulttree.ui.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.widget.ShapeImageView;
import com.evvaren.frulttree.widget.ShowAllGridView;
import com.youth.banner.Banner;

public class GoodsFragment_ViewBinding<T extends GoodsFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Each of the six View fields keeps one clickable view (this one the coupon text) only so unbind
   * can remove its listener.
   */
  private View view2131297015;

  private View view2131297035;

  private View view2131297029;

  private View view2131297108;

  private View view2131296947;

  private View view2131297135;

  /**
   * Must run on the UI thread. If an id is missing from source, findRequiredViewAsType throws
   * IllegalStateException naming the quoted field, so a layout lacking any of these views fails
   * here instead of leaving a null field.
   */
  @UiThread
  public GoodsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable for the clickable views. They are first fetched untyped so the same
    // instance can be cast into the field and also kept for unbind.
    View view;
    target.goodsBanner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'goodsBanner'", Banner.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.llGoodsLable = Utils.findRequiredViewAsType(source, R.id.ll_goods_lable, "field 'llGoodsLable'", LinearLayout.class);
    // The coupon view is looked up once and cast to TextView (castView throws if it is another
    // type), then saved and given a listener. The same steps repeat for the specification,
    // parameter, postage, delivery and all-reviews views.
    view = Utils.findRequiredView(source, R.id.tv_get_coupon, "field 'tvGetCoupon' and method 'onViewClicked'");
    target.tvGetCoupon = Utils.castView(view, R.id.tv_get_coupon, "field 'tvGetCoupon'", TextView.class);
    view2131297015 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been dispatched. It passes the clicked view on, so all six sources share one handler method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGetScore = Utils.findRequiredViewAsType(source, R.id.tv_get_score, "field 'tvGetScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_specification, "field 'tvGoodsSpecification' and method 'onViewClicked'");
    target.tvGoodsSpecification = Utils.castView(view, R.id.tv_goods_specification, "field 'tvGoodsSpecification'", TextView.class);
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_parameter, "field 'tvGoodsParameter' and method 'onViewClicked'");
    target.tvGoodsParameter = Utils.castView(view, R.id.tv_goods_parameter, "field 'tvGoodsParameter'", TextView.class);
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_postage, "field 'tvPostage' and method 'onViewClicked'");
    target.tvPostage = Utils.castView(view, R.id.tv_postage, "field 'tvPostage'", TextView.class);
    view2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deliver_goods, "field 'tvDeliverGoods' and method 'onViewClicked'");
    target.tvDeliverGoods = Utils.castView(view, R.id.tv_deliver_goods, "field 'tvDeliverGoods'", TextView.class);
    view2131296947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are display-only (rating bars, reviewer name, time, content, image
    // grid), so they are bound without listeners.
    target.rtAllEvalute = Utils.findRequiredViewAsType(source, R.id.rt_all_evalute, "field 'rtAllEvalute'", RatingBar.class);
    target.tvRatingScore = Utils.findRequiredViewAsType(source, R.id.tv_rating_score, "field 'tvRatingScore'", TextView.class);
    target.ivEvaluteHead = Utils.findRequiredViewAsType(source, R.id.iv_evalute_head, "field 'ivEvaluteHead'", ShapeImageView.class);
    target.tvEvaluteUsername = Utils.findRequiredViewAsType(source, R.id.tv_evalute_username, "field 'tvEvaluteUsername'", TextView.class);
    target.rtStar = Utils.findRequiredViewAsType(source, R.id.rt_star, "field 'rtStar'", RatingBar.class);
    target.tvEvaluteTime = Utils.findRequiredViewAsType(source, R.id.tv_evalute_time, "field 'tvEvaluteTime'", TextView.class);
    target.tvEvaluteContent = Utils.findRequiredViewAsType(source, R.id.tv_evalute_content, "field 'tvEvaluteContent'", TextView.class);
    target.gvEvaluteImage = Utils.findRequiredViewAsType(source, R.id.gv_evalute_image, "field 'gvEvaluteImage'", ShowAllGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_all_evalute, "field 'tvSelectAllEvalute' and method 'onViewClicked'");
    target.tvSelectAllEvalute = Utils.castView(view, R.id.tv_select_all_evalute, "field 'tvSelectAllEvalute'", TextView.class);
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEvalute = Utils.findRequiredViewAsType(source, R.id.ll_evalute, "field 'llEvalute'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fragment's fields lets the destroyed view tree be collected while the fragment
    // instance lives on.
    target.goodsBanner = null;
    target.tvGoodsTitle = null;
    target.tvNowPrice = null;
    target.tvOldPrice = null;
    target.llGoodsLable = null;
    target.tvGetCoupon = null;
    target.tvGetScore = null;
    target.tvGoodsSpecification = null;
    target.tvGoodsParameter = null;
    target.tvPostage = null;
    target.tvDeliverGoods = null;
    target.rtAllEvalute = null;
    target.tvRatingScore = null;
    target.ivEvaluteHead = null;
    target.tvEvaluteUsername = null;
    target.rtStar = null;
    target.tvEvaluteTime = null;
    target.tvEvaluteContent = null;
    target.gvEvaluteImage = null;
    target.tvSelectAllEvalute = null;
    target.llEvalute = null;

    // Each anonymous listener holds the fragment. Removing the listeners from the saved views
    // breaks that link from views back to fragment.
    view2131297015.setOnClickListener(null);
    view2131297015 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;

    // Cleared last, so a later unbind sees null and throws instead of touching the already-cleared
    // views.
    this.target = null;
  }
}
