/*
 * Binds four views of ReplyFragment's layout to its fields. Clicks on the commit label and on the
 * top view both go to onViewClicked, which tells them apart by view id. unbind clears the fields
 * and the listeners and may run only once.
 */
package com.cq.hifrult.ui.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cq.hifrult.R;

public class ReplyFragment_ViewBinding<T extends ReplyFragment> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the commit label's click listener.
   */
  private View view2131231536;

  /**
   * Held so that unbind can remove the top view's click listener.
   */
  private View view2131231649;

  @UiThread
  public ReplyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etReplyEvalute = Utils.findRequiredViewAsType(source, R.id.et_reply_evalute, "field 'etReplyEvalute'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reply_commit, "field 'tvReplyCommit' and method 'onViewClicked'");
    target.tvReplyCommit = Utils.castView(view, R.id.tv_reply_commit, "field 'tvReplyCommit'", TextView.class);
    view2131231536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop' and method 'onViewClicked'");
    // viewTop is declared as a plain View, so no castView check is needed here, unlike for the
    // typed fields.
    target.viewTop = view;
    view2131231649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ll_pop view goes into the field llTop, which onViewCreated resizes into the top bar.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etReplyEvalute = null;
    target.tvReplyCommit = null;
    target.viewTop = null;
    target.llTop = null;

    view2131231536.setOnClickListener(null);
    view2131231536 = null;
    view2131231649.setOnClickListener(null);
    view2131231649 = null;

    this.target = null;
  }
}
