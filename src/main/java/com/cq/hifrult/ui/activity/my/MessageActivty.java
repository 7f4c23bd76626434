/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more. One page counter,
 * current, decides how each response is applied: page 1 replaces the adapter's data, later pages
 * are appended, and an empty later page marks the list as having no more data. Refresh resets the
 * counter to 1, load-more raises it before calling getMsg, and both indicators are closed in
 * onFinish.
 */
package com.cq.hifrult.ui.activity.my;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cq.hifrult.R;
import com.cq.hifrult.api.UserAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.user.MessageResponse;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.MessageAdapter;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MessageActivty extends BaseActivity {
    @BindView(R.id.lv_message)
    RecyclerView lvMessage;
    @BindView(R.id.smart_message)
    SmartRefreshLayout smartMessage;
    /**
     * Current page, starting at 1. The callback reads it when the response arrives, so it must
     * still hold the page that was requested.
     */
    private int current = 1;
    MessageAdapter adapter;

    @Override
    public void initView() {
        setCenterTitle("我的消息");
        smartMessage.setRefreshHeader(new ClassicsHeader(this));
        RefreshUtils.initList(getActivity(), lvMessage);
        MyUtils.pull(getRootView(), this);
        // The activity itself is the listener for both gestures, handled by the onRefresh and
        // onLoadMore overrides below.
        smartMessage.setOnRefreshListener(this);
        smartMessage.setOnRefreshLoadMoreListener(this);
        adapter = new MessageAdapter();
        lvMessage.setAdapter(adapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void initData() {
        current = 1;
        getMsg();
    }

    private void getMsg() {
        UserAPI.getMessage(current, new BaseUICallBack<MessageResponse>(MessageResponse.class) {
            @Override
            public void success(MessageResponse messageResponse) {
                if (messageResponse.getData() == null) {
                    return;
                }
                if (messageResponse.getData() == null) {
                    return;
                }
                // Example: after two load-mores current is 3, so the page is appended; after a
                // refresh current is 1 and the list is replaced.
                if (current == 1) {
                    adapter.setNewData(messageResponse.getData());
                } else {
                    if (messageResponse.getData().size() == 0) {
                            smartMessage.setNoMoreData(true);
                    } else {
                        adapter.addData(messageResponse.getData());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are finished, so whichever gesture started the request stops
                // spinning.
                smartMessage.finishLoadMore();
                smartMessage.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        current = 1;
        getMsg();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Example: with page 2 shown, a load-more sets current to 3 and requests page 3.
        current = current + 1;
        getMsg();
    }
}
