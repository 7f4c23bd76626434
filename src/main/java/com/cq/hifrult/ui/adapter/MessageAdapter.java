/*
 * Lists system messages with a title, the publish time to the minute, and a "来自" source line.
 * Tapping a message opens HtmlActivity titled "我的消息" with the message content passed as the page
 * URL.
 */
package com.cq.hifrult.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cq.hifrult.R;
import com.cq.hifrult.bean.H5;
import com.cq.hifrult.bean.user.SysMessage;
import com.cq.hifrult.ui.HtmlActivity;
import com.cq.hifrult.utils.DateUtils;
import com.cq.hifrult.utils.MyUtils;

public class MessageAdapter extends BaseQuickAdapter {

    public MessageAdapter() {
        super(R.layout.adapter_message);
    }



    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SysMessage message = (SysMessage) item;
        helper.setText(R.id.tv_message_type,message.getSysMessage().getTitle());
        helper.setText(R.id.tv_message_time,DateUtils.getYMDHM(message.getSysMessage().getPublishTime()));
        helper.setText(R.id.tv_message_content,"来自 "+message.getSysMessage().getSource());

        helper.itemView.setOnClickListener(v->{
            H5 h5 = new H5();
            h5.setTitle("我的消息");
            // The content field itself becomes the URL handed to HtmlActivity; it is never shown
            // as text in the row.
            h5.setUrl(message.getSysMessage().getContent());
            MyUtils.openActivity(mContext, HtmlActivity.class,h5);
        });
    }
}
