/*
 * Shows each SysMessage's title, its publish time as year-month-day hour-minute, and its source
 * after 来自. Tapping a row opens HtmlActivity with an H5 whose title is fixed to 我的消息 and whose URL
 * is the message content.
 */
package com.evvaren.frulttree.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.H5;
import com.evvaren.frulttree.bean.user.SysMessage;
import com.evvaren.frulttree.ui.HtmlActivity;
import com.evvaren.frulttree.utils.DateUtils;
import com.evvaren.frulttree.utils.MyUtils;

public class MessageAdapter extends BaseQuickAdapter<SysMessage>
{
    public MessageAdapter()
    {
        super(R.layout.adapter_message);
    }

    @Override protected void convert(BaseViewHolder helper, SysMessage item)
    {
        helper.setText(R.id.tv_message_type, item.getSysMessage() .getTitle());
        helper.setText(R.id.tv_message_time, DateUtils.getYMDHM(item.getSysMessage() .getPublishTime()));
        helper.setText(R.id.tv_message_content, "来自 " + item.getSysMessage() .getSource());

        helper.itemView.setOnClickListener(v -> {
            H5 h5 = new H5();
            h5.setTitle("我的消息");
            // The content field is used as the page address, so it has to hold a URL rather than
            // message text.
            h5.setUrl(item.getSysMessage() .getContent());
            MyUtils.openActivity(mContext, HtmlActivity.class, h5);
        });
    }
}
