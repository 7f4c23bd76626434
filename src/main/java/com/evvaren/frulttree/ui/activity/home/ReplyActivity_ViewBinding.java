/*
 * Fills ReplyActivity's eight view fields from source and sends ll_reply clicks to onViewClicked
 * through a debouncing listener, which drops taps that come too close together. unbind sets every
 * field to null and removes that listener. It throws if called a second time.
 */
package com.evvaren.frulttree.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.widget.ShapeImageView;

public class ReplyActivity_ViewBinding<T extends ReplyActivity> implements Unbinder {
  protected T target;

  /**
   * The ll_reply view, kept so unbind can remove its click listener after the fields are cleared.
   */
  private View view2131296624;

  @UiThread
  public ReplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvReply = Utils.findRequiredViewAsType(source, R.id.lv_reply, "field 'lvReply'", RecyclerView.class);
    // llReply is both a field and a click target, so it is found once with findRequiredView and
    // then cast to LinearLayout separately.
    view = Utils.findRequiredView(source, R.id.ll_reply, "field 'llReply' and method 'onViewClicked'");
    target.llReply = Utils.castView(view, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    view2131296624 = view;
    // The listener holds the final target and calls onViewClicked until unbind replaces it with
    // null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvEvaluteHead = Utils.findRequiredViewAsType(source, R.id.tv_evalute_head, "field 'tvEvaluteHead'", ShapeImageView.class);
    target.tvEvaluteUsername = Utils.findRequiredViewAsType(source, R.id.tv_evalute_username, "field 'tvEvaluteUsername'", TextView.class);
    target.tvEvaluteTime = Utils.findRequiredViewAsType(source, R.id.tv_evalute_time, "field 'tvEvaluteTime'", TextView.class);
    target.tvEvaluteContent = Utils.findRequiredViewAsType(source, R.id.tv_evalute_content, "field 'tvEvaluteContent'", TextView.class);
    target.etReplyEvalute = Utils.findRequiredViewAsType(source, R.id.et_reply_evalute, "field 'etReplyEvalute'", TextView.class);
    target.tvReplyCommit = Utils.findRequiredViewAsType(source, R.id.tv_reply_commit, "field 'tvReplyCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvReply = null;
    target.llReply = null;
    target.tvEvaluteHead = null;
    target.tvEvaluteUsername = null;
    target.tvEvaluteTime = null;
    target.tvEvaluteContent = null;
    target.etReplyEvalute = null;
    target.tvReplyCommit = null;

    // Removing the listener drops the view's reference to target.
    view2131296624.setOnClickListener(null);
    view2131296624 = null;

    this.target = null;
  }
}
