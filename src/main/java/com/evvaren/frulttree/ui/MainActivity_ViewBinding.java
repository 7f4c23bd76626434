/*
 * Connects MainActivity's five tab TextViews to their layout views and routes a click on any of
 * them to onViewClicked with the clicked view. For each tab, the constructor looks up the view as
 * required, casts it to TextView, keeps a private reference for later cleanup, and installs a
 * debouncing click listener. unbind reverses all of this and then drops the target. Calling unbind
 * twice throws IllegalStateException because target is null after the first call.
 */
package com.evvaren.frulttree.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * These private references exist only so that unbind can clear each view's listener; unbind
   * nulls them as well.
   */
  private View tabHomeView;

  private View tabTreeView;

  private View tabForumView;

  private View tabCartView;

  private View tabMyView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, so the layout must contain all
    // five tab ids. The message names both the field and the method that depend on the view.
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'onViewClicked'");
    target.tabHome = Utils.castView(view, R.id.tab_home, "field 'tabHome'", TextView.class);
    tabHomeView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onViewClicked only once. The clicked view p0 is passed through so the switch can
    // read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_tree, "field 'tabTree' and method 'onViewClicked'");
    target.tabTree = Utils.castView(view, R.id.tab_tree, "field 'tabTree'", TextView.class);
    tabTreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_forum, "field 'tabForum' and method 'onViewClicked'");
    target.tabForum = Utils.castView(view, R.id.tab_forum, "field 'tabForum'", TextView.class);
    tabForumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_cart, "field 'tabCart' and method 'onViewClicked'");
    target.tabCart = Utils.castView(view, R.id.tab_cart, "field 'tabCart'", TextView.class);
    tabCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_my, "field 'tabMy' and method 'onViewClicked'");
    target.tabMy = Utils.castView(view, R.id.tab_my, "field 'tabMy'", TextView.class);
    tabMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabHome = null;
    target.tabTree = null;
    target.tabForum = null;
    target.tabCart = null;
    target.tabMy = null;

    // Each listener is removed before the view reference is dropped. The anonymous listener holds
    // target, and a view that kept it would keep the activity reachable.
    tabHomeView.setOnClickListener(null);
    tabHomeView = null;
    tabTreeView.setOnClickListener(null);
    tabTreeView = null;
    tabForumView.setOnClickListener(null);
    tabForumView = null;
    tabCartView.setOnClickListener(null);
    tabCartView = null;
    tabMyView.setOnClickListener(null);
    tabMyView = null;

    this.target = null;
  }
}
