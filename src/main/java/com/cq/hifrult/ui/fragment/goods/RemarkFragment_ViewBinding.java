/*
 * Connects a RemarkFragment to its inflated layout through ButterKnife. The constructor looks up
 * four required views, stores them in the target's fields, and sends clicks on the close icon and
 * the commit text to the target's onViewClicked. unbind undoes all of this and can run only once,
 * after the constructor.
 */
package com.cq.hifrult.ui.fragment.goods;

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

import com.cq.hifrult.R;

public class RemarkFragment_ViewBinding<T extends RemarkFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the close icon's click listener.
   */
  private View view2131230966;

  private View view2131231535;

  @UiThread
  public RemarkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_close is missing from the layout, and the description string
    // names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131230966 = view;
    // DebouncingOnClickListener lets only the first of several clicks arriving in quick succession
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_remark_commit, "field 'tvRemarkCommit' and method 'onViewClicked'");
    target.tvRemarkCommit = Utils.castView(view, R.id.tv_remark_commit, "field 'tvRemarkCommit'", TextView.class);
    view2131231535 = view;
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
    // A null target means unbind has already run, so a second call fails at once instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.etRemark = null;
    target.tvRemarkCommit = null;
    target.llPop = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the fragment.
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
    view2131231535.setOnClickListener(null);
    view2131231535 = null;

    this.target = null;
  }
}
