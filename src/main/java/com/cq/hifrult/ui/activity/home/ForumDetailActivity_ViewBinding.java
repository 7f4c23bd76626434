/*
 * Binds ForumDetailActivity's annotated view fields to views in the given layout and sends clicks
 * on its four action views to onViewClicked. The constructor does every lookup at once through the
 * Utils.findRequired calls, which fail if an id is missing or has the wrong type. unbind undoes
 * this by nulling the fields, removing the click listeners and clearing target, and it may run
 * only once.
 */
package com.cq.hifrult.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForumDetailActivity_ViewBinding<T extends ForumDetailActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; unbind's null check relies on this to refuse a second call.
   */
  protected T target;

  /**
   * The clickable views are kept apart from the target's fields so that unbind can still reach
   * them to remove their listeners.
   */
  private View tvInputEvaluteView;

  private View ivForumEvaluteView;

  private View ivForumPraiseView;

  private View icForumShareView;

  @UiThread
  public ForumDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference for each clickable view: it is found, cast into the target field, stored,
    // and then given its listener.
    View view;
    target.tvForumTitle = Utils.findRequiredViewAsType(source, R.id.tv_forum_title, "field 'tvForumTitle'", TextView.class);
    target.tvForumTime = Utils.findRequiredViewAsType(source, R.id.tv_forum_time, "field 'tvForumTime'", TextView.class);
    target.lvForumEvalute = Utils.findRequiredViewAsType(source, R.id.lv_forum_evalute, "field 'lvForumEvalute'", RecyclerView.class);
    target.smartForumDetail = Utils.findRequiredViewAsType(source, R.id.smart_forum_detail, "field 'smartForumDetail'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_input_evalute, "field 'tvInputEvalute' and method 'onViewClicked'");
    target.tvInputEvalute = Utils.castView(view, R.id.tv_input_evalute, "field 'tvInputEvalute'", TextView.class);
    tvInputEvaluteView = view;
    // The debouncing listener drops rapid repeated clicks before calling onViewClicked with the
    // clicked view, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forum_evalute, "field 'ivForumEvalute' and method 'onViewClicked'");
    target.ivForumEvalute = Utils.castView(view, R.id.iv_forum_evalute, "field 'ivForumEvalute'", ImageView.class);
    ivForumEvaluteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forum_praise, "field 'ivForumPraise' and method 'onViewClicked'");
    target.ivForumPraise = Utils.castView(view, R.id.iv_forum_praise, "field 'ivForumPraise'", ImageView.class);
    ivForumPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_forum_share, "field 'icForumShare' and method 'onViewClicked'");
    target.icForumShare = Utils.castView(view, R.id.ic_forum_share, "field 'icForumShare'", ImageView.class);
    icForumShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvForumContent = Utils.findRequiredViewAsType(source, R.id.tv_forum_content, "field 'tvForumContent'", TextView.class);
    target.llForumImg = Utils.findRequiredViewAsType(source, R.id.ll_forum_img, "field 'llForumImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvForumTitle = null;
    target.tvForumTime = null;
    target.lvForumEvalute = null;
    target.smartForumDetail = null;
    target.tvInputEvalute = null;
    target.ivForumEvalute = null;
    target.ivForumPraise = null;
    target.icForumShare = null;
    target.tvForumContent = null;
    target.llForumImg = null;

    // Removing the listeners stops these views from keeping the activity reachable through their
    // anonymous click handlers.
    tvInputEvaluteView.setOnClickListener(null);
    tvInputEvaluteView = null;
    ivForumEvaluteView.setOnClickListener(null);
    ivForumEvaluteView = null;
    ivForumPraiseView.setOnClickListener(null);
    ivForumPraiseView = null;
    icForumShareView.setOnClickListener(null);
    icForumShareView = null;

    this.target = null;
  }
}
