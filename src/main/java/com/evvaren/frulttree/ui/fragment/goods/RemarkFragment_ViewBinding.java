/*
 * Connects an inflated layout to a RemarkFragment. The constructor looks up four views by id,
 * stores them in the target's fields, and sends clicks on the close icon and the commit text to
 * the target's onViewClicked. unbind reverses all of this. The constructor must run on the UI
 * thread before the target reads those fields, and unbind may run only once.
 */
package com.evvaren.frulttree.ui.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class RemarkFragment_ViewBinding<T extends RemarkFragment> implements Unbinder {
  protected T target;

  /**
   * This is kept apart from the target's field so that unbind can still detach the listener after
   * that field has been nulled.
   */
  private View ivCloseView;

  private View tvRemarkCommitView;

  @UiThread
  public RemarkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names this description when the id is
    // absent, so a layout without the view fails at bind time and not later.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Both clickable views share one handler, and the target tells them apart by id.
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_remark_commit, "field 'tvRemarkCommit' and method 'onViewClicked'");
    target.tvRemarkCommit = Utils.castView(view, R.id.tv_remark_commit, "field 'tvRemarkCommit'", TextView.class);
    tvRemarkCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'llPop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.etRemark = null;
    target.tvRemarkCommit = null;
    target.llPop = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvRemarkCommitView.setOnClickListener(null);
    tvRemarkCommitView = null;

    this.target = null;
  }
}
