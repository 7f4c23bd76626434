/*
 * Shows the user's messages in a pull-to-refresh list loaded page by page. current holds the page
 * being requested. initData and onRefresh set it to 1 and replace the adapter's data; onLoadMore
 * increments it and appends. getMsg sends whichever page current names. onFinish ends both the
 * refresh and the load-more indicators, whichever gesture started the request.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.user.MessageResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.MessageAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MessageActivty extends BaseActivity {


    @BindView(R.id.lv_message)
    RecyclerView lvMessage;

    @BindView(R.id.smart_message)
    SmartRefreshLayout smartMessage;

    MessageAdapter adapter;
    /**
     * Pages start at 1. Page 1 replaces the list's contents and any higher page is appended.
     */
    private int current = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        setCenterTitle("我的消息");
        smartMessage.setRefreshHeader(new ClassicsHeader(this));
        RefreshUtils.initList(getActivity(), lvMessage);
        MyUtils.pull(getRootView(), this);
        // The activity is registered as both listeners, so the onRefresh and onLoadMore overrides
        // below receive the gestures.
        smartMessage.setOnRefreshListener(this);
        smartMessage.setOnRefreshLoadMoreListener(this);
        adapter = new MessageAdapter();
        lvMessage.setAdapter(adapter);
    }

    @Override
    public void initData() {
        current = 1;
        getMsg();
    }

    private void getMsg() {
        UserAPI.getMessage(current, new BaseUICallBack<MessageResponse>(MessageResponse.class) {
            @Override
            public void onRequestFail(Object data) {
                super.onRequestFail(data);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (current > 1) {
                    current--;
                }
            }

            @Override
            public void success(MessageResponse baseResultEntity) {
                if (baseResultEntity.getData() == null) return;
                if (null == baseResultEntity.getData()) return;
                // With current at 3 and an empty list returned, nothing is appended and
                // setNoMoreData(true) stops further load-more. An empty first page instead
                // replaces the list with nothing.
                if (current == 1)
                    adapter.setNewData(baseResultEntity.getData());
                else {
                    if (baseResultEntity.getData().size() == 0)
                        smartMessage.setNoMoreData(true);
                    else adapter.addData(baseResultEntity.getData());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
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
        current++;
        getMsg();
    }
}
