/*
 * Binds eight view fields of a ReplyActivity from its layout and sends clicks on llReply to
 * onViewClicked(), which ignores the clicked view. Only llReply gets a listener, so it is the only
 * view kept in a private click field. unbind() nulls every bound field, detaches that one listener
 * and clears target. A second unbind() then throws IllegalStateException.
 */
package com.cq.hifrult.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;
import com.cq.hifrult.widget.ShapeImageView;

public class ReplyActivity_ViewBinding<T extends ReplyActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can remove the listener, which captures target.
   */
  private View llReplyClickView;

  @UiThread
  public ReplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout or the view has a different
    // type.
    target.lvReply = Utils.findRequiredViewAsType(source, R.id.lv_reply, "field 'lvReply'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_reply, "field 'llReply' and method 'onViewClicked'");
    target.llReply = Utils.castView(view, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    llReplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.tvEvaluteHead = Utils.findRequiredViewAsType(source, R.id.tv_evalute_head, "field 'tvEvaluteHead'", ShapeImageView.class);
    target.tvEvaluteUsername = Utils.findRequiredViewAsType(source, R.id.tv_evalute_username, "field 'tvEvaluteUsername'", TextView.class);
    target.tvEvaluteTime = Utils.findRequiredViewAsType(source, R.id.tv_evalute_time, "field 'tvEvaluteTime'", TextView.class);
    target.tvEvaluteContent = Utils.findRequiredViewAsType(source, R.id.tv_evalute_content, "field 'tvEvaluteContent'", TextView.class);
    // The field is typed TextView, so the view with this id must be a TextView or a subclass such
    // as EditText for the cast check to pass.
    target.etReplyEvalute = Utils.findRequiredViewAsType(source, R.id.et_reply_evalute, "field 'etReplyEvalute'", TextView.class);
    target.tvReplyCommit = Utils.findRequiredViewAsType(source, R.id.tv_reply_commit, "field 'tvReplyCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind before it reaches llReplyClickView, which would then be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lvReply = null;
    target.llReply = null;
    target.tvEvaluteHead = null;
    target.tvEvaluteUsername = null;
    target.tvEvaluteTime = null;
    target.tvEvaluteContent = null;
    target.etReplyEvalute = null;
    target.tvReplyCommit = null;

    // Detaching the listener before dropping the view stops the view from keeping the activity
    // reachable.
    llReplyClickView.setOnClickListener(null);
    llReplyClickView = null;

    // Cleared last, marking the binding as used.
    this.target = null;
  }
}
