/*
 * Binds EvaluteListActivity's views from its inflated layout and sends clicks on the input text,
 * the like icon and the share icon to its onViewClicked. The constructor finds each required view,
 * casts it and assigns it to the target's field. unbind reverses this by clearing the fields and
 * the click listeners, and it may run only once.
 */
package com.cq.hifrult.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluteListActivity_ViewBinding<T extends EvaluteListActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields have been cleared.
   */
  private View tvInputClickView;

  private View ivForumPraiseClickView;

  private View icForumShareClickView;

  @UiThread
  public EvaluteListActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // A view that is missing or has the wrong type makes the lookup fail with a message that names
    // the field.
    target.lvTreeEvalute = Utils.findRequiredViewAsType(source, R.id.lv_tree_evalute, "field 'lvTreeEvalute'", RecyclerView.class);
    target.smartTreeEvalute = Utils.findRequiredViewAsType(source, R.id.smart_tree_evalute, "field 'smartTreeEvalute'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_input_evalute, "field 'tvInputEvalute' and method 'onViewClicked'");
    target.tvInputEvalute = Utils.castView(view, R.id.tv_input_evalute, "field 'tvInputEvalute'", TextView.class);
    tvInputClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forum_praise, "field 'ivForumPraise' and method 'onViewClicked'");
    target.ivForumPraise = Utils.castView(view, R.id.iv_forum_praise, "field 'ivForumPraise'", ImageView.class);
    ivForumPraiseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_forum_share, "field 'icForumShare' and method 'onViewClicked'");
    target.icForumShare = Utils.castView(view, R.id.ic_forum_share, "field 'icForumShare'", ImageView.class);
    icForumShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvTreeEvalute = null;
    target.smartTreeEvalute = null;
    target.tvInputEvalute = null;
    target.ivForumPraise = null;
    target.icForumShare = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    tvInputClickView.setOnClickListener(null);
    tvInputClickView = null;
    ivForumPraiseClickView.setOnClickListener(null);
    ivForumPraiseClickView = null;
    icForumShareClickView.setOnClickListener(null);
    icForumShareClickView = null;

    this.target = null;
  }
}
