/*
 * Connects PresentActivity's friend label, count input and confirm button to views in the inflated
 * layout. Clicks on the label and the button go to onViewClicked; unbind nulls the fields, removes
 * the listeners, and may run only once.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class PresentActivity_ViewBinding<T extends PresentActivity> implements Unbinder {
  protected T target;

  /**
   * References kept only so unbind can remove the listeners after the target's fields are nulled.
   */
  private View tvFruitFriendClick;
  private View tvSurePresentClick;

  @UiThread
  public PresentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the string names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_fruit_friend, "field 'tvFruitFriend' and method 'onViewClicked'");
    target.tvFruitFriend = Utils.castView(view, R.id.tv_fruit_friend, "field 'tvFruitFriend'", TextView.class);
    tvFruitFriendClick = view;
    // The debouncing listener drops rapid repeat clicks, which would otherwise start several
    // friend pickers or send the gift twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count field is input only, so it gets no listener and no kept reference.
    target.tvFruitCount = Utils.findRequiredViewAsType(source, R.id.tv_fruit_count, "field 'tvFruitCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_present, "field 'tvSurePresent' and method 'onViewClicked'");
    target.tvSurePresent = Utils.castView(view, R.id.tv_sure_present, "field 'tvSurePresent'", TextView.class);
    tvSurePresentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFruitFriend = null;
    target.tvFruitCount = null;
    target.tvSurePresent = null;

    // Clearing the listeners stops these views from holding listeners that capture the activity.
    tvFruitFriendClick.setOnClickListener(null);
    tvFruitFriendClick = null;
    tvSurePresentClick.setOnClickListener(null);
    tvSurePresentClick = null;
    this.target = null;
  }
}
