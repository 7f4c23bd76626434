/*
 * Connects PersionalInfoActivity's bound fields to views in the inflated layout and sends clicks
 * on the avatar, nickname, gender and confirm views to its onViewClicked. The constructor must run
 * once after the layout exists; unbind undoes every assignment and listener, and it may be called
 * only once.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.widget.MyItemTextView;
import com.evvaren.frulttree.widget.ShapeImageView;

public class PersionalInfoActivity_ViewBinding<T extends PersionalInfoActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; that null is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The clickable views are kept apart from the target's fields because unbind nulls those fields
   * first and still needs the views to remove their listeners.
   */
  private View ivImageClick;
  private View tvNicknameClick;
  private View tvSexClick;
  private View tvConfirmClick;

  @UiThread
  public PersionalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ShapeImageView.class);
    ivImageClick = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the click to the
    // shared onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", MyItemTextView.class);
    tvNicknameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", MyItemTextView.class);
    tvSexClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone row only displays text, so it is looked up directly as its type, with no click
    // listener and no kept reference.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", MyItemTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly instead of hitting the already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvNickname = null;
    target.tvSex = null;
    target.tvConfirm = null;
    target.tvPhone = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    ivImageClick.setOnClickListener(null);
    ivImageClick = null;
    tvNicknameClick.setOnClickListener(null);
    tvNicknameClick = null;
    tvSexClick.setOnClickListener(null);
    tvSexClick = null;
    tvConfirmClick.setOnClickListener(null);
    tvConfirmClick = null;
    this.target = null;
  }
}
