/*
 * Binds an EvaluteAcivity to its layout. The constructor finds thirteen views by id under source,
 * casts each one to its field's type and assigns it. It also wires the submit label so that clicks
 * call onViewClicked(). unbind reverses this in one pass: it nulls every bound field, removes the
 * submit listener and clears target, after which a second unbind throws.
 */
package com.cq.hifrult.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;
import com.cq.hifrult.widget.ShapeImageView;
import com.cq.hifrult.widget.ShowAllGridView;

public class EvaluteAcivity_ViewBinding<T extends EvaluteAcivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit view apart from the typed field so unbind can still reach it to remove the
   * listener.
   */
  private View commitEvaluteView;

  @UiThread
  public EvaluteAcivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field's name when the id is absent or the view has
    // another type, so the layout and the field declarations must change together.
    target.tvGoodsLogo = Utils.findRequiredViewAsType(source, R.id.tv_goods_logo, "field 'tvGoodsLogo'", ShapeImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.etEvalute = Utils.findRequiredViewAsType(source, R.id.et_evalute, "field 'etEvalute'", EditText.class);
    target.tvEvaluteCount = Utils.findRequiredViewAsType(source, R.id.tv_evalute_count, "field 'tvEvaluteCount'", TextView.class);
    target.gvEvaluteImage = Utils.findRequiredViewAsType(source, R.id.gv_evalute_image, "field 'gvEvaluteImage'", ShowAllGridView.class);
    target.rbGoodsGoods = Utils.findRequiredViewAsType(source, R.id.rb_goods_goods, "field 'rbGoodsGoods'", RadioButton.class);
    target.rbGoodsMiddle = Utils.findRequiredViewAsType(source, R.id.rb_goods_middle, "field 'rbGoodsMiddle'", RadioButton.class);
    target.rbGoodsBod = Utils.findRequiredViewAsType(source, R.id.rb_goods_bod, "field 'rbGoodsBod'", RadioButton.class);
    target.rgEvalute = Utils.findRequiredViewAsType(source, R.id.rg_evalute, "field 'rgEvalute'", RadioGroup.class);
    target.rtGoodsQuality = Utils.findRequiredViewAsType(source, R.id.rt_goods_quality, "field 'rtGoodsQuality'", RatingBar.class);
    target.rtGoodsDes = Utils.findRequiredViewAsType(source, R.id.rt_goods_des, "field 'rtGoodsDes'", RatingBar.class);
    target.rtService = Utils.findRequiredViewAsType(source, R.id.rt_service, "field 'rtService'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_evalute, "field 'tvCommitEvalute' and method 'onViewClicked'");
    target.tvCommitEvalute = Utils.castView(view, R.id.tv_commit_evalute, "field 'tvCommitEvalute'", TextView.class);
    commitEvaluteView = view;
    // Debounced, so a rapid double tap on the submit label yields one call to onViewClicked rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGoodsLogo = null;
    target.tvGoodsTitle = null;
    target.etEvalute = null;
    target.tvEvaluteCount = null;
    target.gvEvaluteImage = null;
    target.rbGoodsGoods = null;
    target.rbGoodsMiddle = null;
    target.rbGoodsBod = null;
    target.rgEvalute = null;
    target.rtGoodsQuality = null;
    target.rtGoodsDes = null;
    target.rtService = null;
    target.tvCommitEvalute = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    commitEvaluteView.setOnClickListener(null);
    commitEvaluteView = null;

    this.target = null;
  }
}
