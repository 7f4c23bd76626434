/*
 * Looks up the nine views of FriendDynamicActivity by id and assigns them to its fields, failing
 * if any view is missing or has the wrong type. It also routes clicks on the back button and the
 * presentation tag to onViewClicked. Clicks pass through butterknife's DebouncingOnClickListener,
 * which ignores repeated clicks that arrive in quick succession. unbind nulls every field and
 * detaches both listeners.
 */
package com.evvaren.frulttree.ui.activity.lobby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.widget.ShapeImageView;
import com.evvaren.frulttree.widget.WaterFlake;

public class FriendDynamicActivity_ViewBinding<T extends FriendDynamicActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View ivBackView;

  private View tvTagPresentationView;

  @UiThread
  public FriendDynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup is split into findRequiredView and castView so the raw view can be stored and
    // given a listener. The message names both the field and the method for the failure text.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target is declared final so the anonymous listener can call onViewClicked on it.
        target.onViewClicked(p0);
      }
    });
    target.tvFriendTitle = Utils.findRequiredViewAsType(source, R.id.tv_friend_title, "field 'tvFriendTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivFriendHead = Utils.findRequiredViewAsType(source, R.id.iv_friend_head, "field 'ivFriendHead'", ShapeImageView.class);
    target.tvFriendFruitCount = Utils.findRequiredViewAsType(source, R.id.tv_friend_fruit_count, "field 'tvFriendFruitCount'", TextView.class);
    target.ivFriendTreeLogo = Utils.findRequiredViewAsType(source, R.id.iv_friend_tree_logo, "field 'ivFriendTreeLogo'", ImageView.class);
    target.lvFriend = Utils.findRequiredViewAsType(source, R.id.lv_friend, "field 'lvFriend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_tag_presentation, "field 'tvTagPresentation' and method 'onViewClicked'");
    target.tvTagPresentation = Utils.castView(view, R.id.tv_tag_presentation, "field 'tvTagPresentation'", TextView.class);
    tvTagPresentationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'customView'", WaterFlake.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled on the first unbind, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvFriendTitle = null;
    target.rlTitle = null;
    target.ivFriendHead = null;
    target.tvFriendFruitCount = null;
    target.ivFriendTreeLogo = null;
    target.lvFriend = null;
    target.tvTagPresentation = null;
    target.customView = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTagPresentationView.setOnClickListener(null);
    tvTagPresentationView = null;
  }
}
