/*
 * Shows one reply from a WishBean: the replier's nickname followed by a full-width colon, then the
 * reply content.
 */
package com.cq.hifrult.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cq.hifrult.R;
import com.cq.hifrult.bean.forum.WishBean;

/**
 * 回复的Adapter
 */

public class ReplyAdapter extends BaseQuickAdapter {

    public ReplyAdapter() {
        super(R.layout.item_evalute_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        WishBean item = (WishBean) o;
        // The name is set only when user info is present, while the content is set in every case.
        if(item.getUserInfo()!=null){
            helper.setText(R.id.tv_reply_name,item.getUserInfo().getNickName()+"：");
        }
        helper.setText(R.id.tv_reply_content,item.getContent());
    }
}
