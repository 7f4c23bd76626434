/*
 * Fills each friend row from a FriendBean. The user's head image is loaded through
 * GlideUtils.loadCricle, the nickname is set as text, and the iv_friend_get image is shown only
 * when isCanTake is true.
 */
package com.evvaren.frulttree.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.frulttree.FriendBean;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.widget.ShapeImageView;

public class FriendAdapter extends BaseQuickAdapter {

  public FriendAdapter() {
    super(R.layout.adapter_friend);
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    FriendBean friendBean = (FriendBean) item;
    ShapeImageView ivFriendHead = helper.getView(R.id.iv_friend_head);
    GlideUtils.loadCricle(mContext, ivFriendHead, friendBean.getUser().getHeadImg());
    helper.setText(R.id.tv_friend_name, friendBean.getUser().getNickName());
    // In this library setVisible switches between VISIBLE and INVISIBLE, so the image keeps its
    // space when hidden.
    helper.setVisible(R.id.iv_friend_get, friendBean.isCanTake());
  }
}
