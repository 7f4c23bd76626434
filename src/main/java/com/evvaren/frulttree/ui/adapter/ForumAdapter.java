/*
 * Fills each forum list row from a WishResponse: the wish's title, thumbnail, formatted publish
 * time, reply count and the getCountLick count. Tapping the row opens ForumDetailActivity with the
 * whole response.
 */
package com.evvaren.frulttree.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.forum.WishResponse;
import com.evvaren.frulttree.ui.activity.home.ForumDetailActivity;
import com.evvaren.frulttree.utils.DateUtils;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.widget.ShapeImageView;

public class ForumAdapter extends BaseQuickAdapter {

  public ForumAdapter() {
    super(R.layout.adapter_forum);
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    // The adapter is untyped, so every item must be a WishResponse or this cast throws
    // ClassCastException.
    WishResponse response = (WishResponse) item;
    helper.setText(R.id.tv_forum_title, response.getWish().getTitle());
    ShapeImageView ivForumLogo = helper.getView(R.id.iv_forum_logo);
    GlideUtils.load(mContext, ivForumLogo, response.getWish().getThumbnail());
    helper.setText(R.id.tv_forum_time, DateUtils.getYMDHM(response.getWish().getPublishTime()));
    // String concatenation turns each count into text before it is set on the view.
    helper.setText(R.id.tv_forum_evalute_count, response.getWish().getCountReply() + "");
    helper.setText(R.id.tv_forum_praise_count, response.getWish().getCountLick() + "");
    // The response is captured per bind, so the opened screen gets the item of this row even after
    // the view is recycled and bound again.
    helper.itemView.setOnClickListener(v -> MyUtils.openActivity(mContext, ForumDetailActivity.class, response));
  }
}
