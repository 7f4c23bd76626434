/*
 * Fills each row of a friend list from a User: the head image goes through GlideUtils.loadCricle,
 * then the nickname and phone number are set as text. No click handling is set here.
 */
package com.evvaren.frulttree.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.user.User;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.widget.ShapeImageView;

public class FriendListAdapter extends BaseQuickAdapter {

  public FriendListAdapter() {
    super(R.layout.item_adapter_friend);
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    // Every item must be a User, since the adapter stores items untyped.
    User user = (User) item;
    ShapeImageView ivFriendHead = helper.getView(R.id.iv_friend_head);
    GlideUtils.loadCricle(mContext, ivFriendHead, user.getHeadImg());
    helper.setText(R.id.tv_friend_name, user.getNickName());
    helper.setText(R.id.tv_friend_phone, user.getPhone());
  }
}
