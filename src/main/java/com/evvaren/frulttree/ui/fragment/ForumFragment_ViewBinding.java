/*
 * Binds a ForumFragment to its layout. The list and the refresh layout are looked up into the
 * fragment's fields. The publish text view is both stored and given a debounced click listener
 * that calls the fragment's no-argument onViewClicked. unbind must run once: it clears the three
 * fields, detaches the listener so it no longer holds the fragment, and throws if called again.
 */
package com.evvaren.frulttree.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForumFragment_ViewBinding<T extends ForumFragment> implements Unbinder {
  protected T target;

  private View publishClickView;

  @UiThread
  public ForumFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvForum = Utils.findRequiredViewAsType(source, R.id.lv_forum, "field 'lvForum'", RecyclerView.class);
    target.smartForum = Utils.findRequiredViewAsType(source, R.id.smart_forum, "field 'smartForum'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    // Kept separately so unbind can still reach the view after the fragment's tvPublish field has
    // been nulled.
    publishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvForum = null;
    target.smartForum = null;
    target.tvPublish = null;

    publishClickView.setOnClickListener(null);
    publishClickView = null;

    this.target = null;
  }
}
