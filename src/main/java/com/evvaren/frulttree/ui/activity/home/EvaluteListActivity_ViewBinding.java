/*
 * Connects EvaluteListActivity's annotated fields to the views in its layout and sends clicks on
 * the input, like and share views to onViewClicked. The constructor finds each view by id, casts
 * it and stores it in the target. It keeps the three clickable views so that unbind can detach
 * their listeners and clear every reference. unbind may run only once, after which target is null.
 */
package com.evvaren.frulttree.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluteListActivity_ViewBinding<T extends EvaluteListActivity> implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View tvInputEvaluteView;

  private View ivForumPraiseView;

  private View icForumShareView;

  @UiThread
  public EvaluteListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the required lookups throw if an id is absent from
    // the layout.
    View view;
    target.lvTreeEvalute = Utils.findRequiredViewAsType(source, R.id.lv_tree_evalute, "field 'lvTreeEvalute'", RecyclerView.class);
    target.smartTreeEvalute = Utils.findRequiredViewAsType(source, R.id.smart_tree_evalute, "field 'smartTreeEvalute'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_input_evalute, "field 'tvInputEvalute' and method 'onViewClicked'");
    target.tvInputEvalute = Utils.castView(view, R.id.tv_input_evalute, "field 'tvInputEvalute'", TextView.class);
    tvInputEvaluteView = view;
    // The debouncing listener drops a click that follows too quickly after another, so a double
    // tap calls onViewClicked only once.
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
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvTreeEvalute = null;
    target.smartTreeEvalute = null;
    target.tvInputEvalute = null;
    target.ivForumPraise = null;
    target.icForumShare = null;

    // Each listener is removed before its view reference is dropped, so the views stop pointing
    // back at the activity.
    tvInputEvaluteView.setOnClickListener(null);
    tvInputEvaluteView = null;

    ivForumPraiseView.setOnClickListener(null);
    ivForumPraiseView = null;

    icForumShareView.setOnClickListener(null);
    icForumShareView = null;

    this.target = null;
  }
}
