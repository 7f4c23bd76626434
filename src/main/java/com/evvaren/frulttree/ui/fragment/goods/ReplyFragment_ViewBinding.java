/*
 * Binds the reply dialog's four views into a ReplyFragment and sends clicks on the commit text and
 * the top view to its onViewClicked. ReplyFragment calls unbind from onDestroyView, which detaches
 * both listeners and throws if called a second time.
 */
package com.evvaren.frulttree.ui.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class ReplyFragment_ViewBinding<T extends ReplyFragment> implements Unbinder {
  protected T target;

  /**
   * These listener holders let unbind detach the listeners after the target's fields have been
   * nulled.
   */
  private View tvReplyCommitView;
  private View viewTopView;

  @UiThread
  public ReplyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etReplyEvalute = Utils.findRequiredViewAsType(source, R.id.et_reply_evalute, "field 'etReplyEvalute'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reply_commit, "field 'tvReplyCommit' and method 'onViewClicked'");
    target.tvReplyCommit = Utils.castView(view, R.id.tv_reply_commit, "field 'tvReplyCommit'", TextView.class);
    tvReplyCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop' and method 'onViewClicked'");
    // view_top is stored without a cast because the fragment declares the field as a plain View.
    target.viewTop = view;
    viewTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id ll_pop is bound into the field llTop, so renaming either one must keep this mapping.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etReplyEvalute = null;
    target.tvReplyCommit = null;
    target.viewTop = null;
    target.llTop = null;

    // Clearing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes after the view is destroyed.
    tvReplyCommitView.setOnClickListener(null);
    tvReplyCommitView = null;
    viewTopView.setOnClickListener(null);
    viewTopView = null;

    this.target = null;
  }
}
