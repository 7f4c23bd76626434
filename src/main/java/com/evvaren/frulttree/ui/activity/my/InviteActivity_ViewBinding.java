/*
 * Fills InviteActivity's five view fields from the layout: the QR ImageView, the link, count and
 * money TextViews, and the LinearLayout that receives the reward rows. Each lookup is required and
 * checked against the given class, so a missing id or a view of another type fails binding. unbind
 * clears all five fields and the target, and a second call throws IllegalStateException because
 * target is then null.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvaren.frulttree.R;

public class InviteActivity_ViewBinding<T extends InviteActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InviteActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivInviteCode = Utils.findRequiredViewAsType(source, R.id.iv_invite_code, "field 'ivInviteCode'", ImageView.class);
    target.tvInviteLink = Utils.findRequiredViewAsType(source, R.id.tv_invite_link, "field 'tvInviteLink'", TextView.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    target.tvInviteMoney = Utils.findRequiredViewAsType(source, R.id.tv_invite_money, "field 'tvInviteMoney'", TextView.class);
    target.llInviteLog = Utils.findRequiredViewAsType(source, R.id.ll_invite_log, "field 'llInviteLog'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivInviteCode = null;
    target.tvInviteLink = null;
    target.tvInviteNum = null;
    target.tvInviteMoney = null;
    target.llInviteLog = null;

    this.target = null;
  }
}
