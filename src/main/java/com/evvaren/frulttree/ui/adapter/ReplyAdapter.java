/*
 * Lists replies as a nickname followed by a full-width colon and the reply content, one WishBean
 * per item_evalute_reply row.
 */
package com.evvaren.frulttree.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.forum.WishBean;

public class ReplyAdapter extends BaseQuickAdapter<WishBean> {

    public ReplyAdapter() {
        super(R.layout.item_evalute_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, WishBean item) {
        // A recycled row whose item has no user info has the previous row's name
        // cleared.
        if (item.getUserInfo()!=null) {
            helper.setText(R.id.tv_reply_name,item.getUserInfo().getNickName()+"：");
        } else {
            helper.setText(R.id.tv_reply_name,"");
        }
        // Content is set on every bind, replacing whatever the recycled row showed.
        helper.setText(R.id.tv_reply_content,item.getContent());
    }
}
