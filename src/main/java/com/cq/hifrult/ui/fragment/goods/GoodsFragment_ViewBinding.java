/*
 * Connects a GoodsFragment to the views of its inflated layout. The constructor looks up
 * twenty-one views in source by id, stores each in a field of the target, and attaches click
 * handlers to six of them. All six handlers call the same target.onViewClicked with the clicked
 * view, so the fragment must tell them apart by that view's id. The private view fields exist only
 * so unbind can later detach those listeners. unbind reverses everything the constructor did and
 * may run only once.
 */
package com.cq.hifrult.ui.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;
import com.cq.hifrult.widget.ShapeImageView;
import com.cq.hifrult.widget.ShowAllGridView;
import com.youth.banner.Banner;

public class GoodsFragment_ViewBinding<T extends GoodsFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * These six fields each hold one view that was given a click listener, kept so unbind can remove
   * it. All of them are null after unbind.
   */
  private View view2131231432;

  private View view2131231452;

  private View view2131231446;

  private View view2131231523;

  private View view2131231380;

  private View view2131231550;

  /**
   * Must run on the UI thread. Every lookup is required: if source lacks an id, or a view has an
   * unexpected class, ButterKnife's Utils throws with the quoted field name. The layout and this
   * list must therefore change together.
   */
  @UiThread
  public GoodsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The variable view is reused for each clickable entry: it is found first, then cast into the
    // target field, then stored and given a listener.
    View view;
    target.goodsBanner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'goodsBanner'", Banner.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.llGoodsLable = Utils.findRequiredViewAsType(source, R.id.ll_goods_lable, "field 'llGoodsLable'", LinearLayout.class);
    // For click targets the untyped lookup comes first, so one View object serves both the typed
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_coupon, "field 'tvGetCoupon' and method 'onViewClicked'");
    target.tvGetCoupon = Utils.castView(view, R.id.tv_get_coupon, "field 'tvGetCoupon'", TextView.class);
    view2131231432 = view;
    // DebouncingOnClickListener forwards to doClick but ignores repeated clicks that arrive before
    // the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGetScore = Utils.findRequiredViewAsType(source, R.id.tv_get_score, "field 'tvGetScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_specification, "field 'tvGoodsSpecification' and method 'onViewClicked'");
    target.tvGoodsSpecification = Utils.castView(view, R.id.tv_goods_specification, "field 'tvGoodsSpecification'", TextView.class);
    view2131231452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_parameter, "field 'tvGoodsParameter' and method 'onViewClicked'");
    target.tvGoodsParameter = Utils.castView(view, R.id.tv_goods_parameter, "field 'tvGoodsParameter'", TextView.class);
    view2131231446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_postage, "field 'tvPostage' and method 'onViewClicked'");
    target.tvPostage = Utils.castView(view, R.id.tv_postage, "field 'tvPostage'", TextView.class);
    view2131231523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deliver_goods, "field 'tvDeliverGoods' and method 'onViewClicked'");
    target.tvDeliverGoods = Utils.castView(view, R.id.tv_deliver_goods, "field 'tvDeliverGoods'", TextView.class);
    view2131231380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view2131231550 = view;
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
    // The local copy lets the null check and all the field clearing use a single read of
    // this.target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Listeners are removed before the references are dropped; otherwise these views would still
    // call into a fragment whose fields are already null.
    view2131231432.setOnClickListener(null);
    view2131231432 = null;
    view2131231452.setOnClickListener(null);
    view2131231452 = null;
    view2131231446.setOnClickListener(null);
    view2131231446 = null;
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
    view2131231380.setOnClickListener(null);
    view2131231380 = null;
    view2131231550.setOnClickListener(null);
    view2131231550 = null;

    // Clearing target last is what makes the check above reject any later call.
    this.target = null;
  }
}
