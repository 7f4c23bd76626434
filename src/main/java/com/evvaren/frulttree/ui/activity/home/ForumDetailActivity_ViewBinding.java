/*
 * Wires a ForumDetailActivity to the views of its inflated layout. The constructor looks up ten
 * views by id, assigns them to the activity's fields, and hooks four of them to the activity's
 * onViewClicked handler. Those four clickable views are also kept in private fields so that unbind
 * can detach their listeners later. The constructor runs on the UI thread once the layout exists.
 * unbind may be called only once, and afterwards every view field it set on the activity is null.
 */
package com.evvaren.frulttree.ui.activity.home;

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

import com.evvaren.frulttree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForumDetailActivity_ViewBinding<T extends ForumDetailActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it back to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the three
   * fields below.
   */
  private View view2131297043;

  private View view2131296512;

  private View view2131296514;

  private View view2131296464;

  @UiThread
  public ForumDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field when the id is absent
    // from source, so a layout missing any of these views stops binding here.
    target.tvForumTitle = Utils.findRequiredViewAsType(source, R.id.tv_forum_title, "field 'tvForumTitle'", TextView.class);
    target.tvForumTime = Utils.findRequiredViewAsType(source, R.id.tv_forum_time, "field 'tvForumTime'", TextView.class);
    target.lvForumEvalute = Utils.findRequiredViewAsType(source, R.id.lv_forum_evalute, "field 'lvForumEvalute'", RecyclerView.class);
    target.smartForumDetail = Utils.findRequiredViewAsType(source, R.id.smart_forum_detail, "field 'smartForumDetail'", SmartRefreshLayout.class);
    // The view is found first and cast separately because it is both a field and a click source.
    // The debouncing listener forwards clicks to the shared onViewClicked, which must tell the
    // four sources apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_input_evalute, "field 'tvInputEvalute' and method 'onViewClicked'");
    target.tvInputEvalute = Utils.castView(view, R.id.tv_input_evalute, "field 'tvInputEvalute'", TextView.class);
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forum_evalute, "field 'ivForumEvalute' and method 'onViewClicked'");
    target.ivForumEvalute = Utils.castView(view, R.id.iv_forum_evalute, "field 'ivForumEvalute'", ImageView.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forum_praise, "field 'ivForumPraise' and method 'onViewClicked'");
    target.ivForumPraise = Utils.castView(view, R.id.iv_forum_praise, "field 'ivForumPraise'", ImageView.class);
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_forum_share, "field 'icForumShare' and method 'onViewClicked'");
    target.icForumShare = Utils.castView(view, R.id.ic_forum_share, "field 'icForumShare'", ImageView.class);
    view2131296464 = view;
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
    // A second unbind after the target was cleared throws rather than silently doing nothing.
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

    // Removing the listeners drops the anonymous classes, which capture the activity, from the
    // views.
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;

    this.target = null;
  }
}
