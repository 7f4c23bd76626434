/*
 * Binds four views of a BigImagePagerActivity into its fields and routes clicks on the back and
 * save views to target.onClick. The two clickable views are also kept in private fields so unbind
 * can remove their listeners. unbind nulls the activity's fields, detaches both listeners and
 * clears target, so a second call throws IllegalStateException.
 */
package com.evvaren.frulttree.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class BigImagePagerActivity_ViewBinding<T extends BigImagePagerActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the iv_big_back view for listener removal in unbind; view2131231348 does the same for
   * tv_big_save.
   */
  private View view2131230962;

  private View view2131231348;

  @UiThread
  public BigImagePagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_big_back, "field 'ivBigBack' and method 'onClick'");
    target.ivBigBack = Utils.castView(view, R.id.iv_big_back, "field 'ivBigBack'", ImageView.class);
    view2131230962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable views call the same onClick, which switches on the view id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_big_save, "field 'tvBigSave' and method 'onClick'");
    target.tvBigSave = Utils.castView(view, R.id.tv_big_save, "field 'tvBigSave'", TextView.class);
    view2131231348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The two views without listeners are looked up and cast in one step.
    target.guideGroup = Utils.findRequiredViewAsType(source, R.id.guideGroup, "field 'guideGroup'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBigBack = null;
    target.tvBigSave = null;
    target.guideGroup = null;
    target.viewPager = null;

    // Removing the listeners releases the anonymous objects that reference target.
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131231348.setOnClickListener(null);
    view2131231348 = null;

    this.target = null;
  }
}
