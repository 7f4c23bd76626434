/*
 * Browsing history screen with paged loading, pull-to-refresh and multi-select delete. getFoot
 * requests page current and turns each date key of the response into one FootResponse group; page
 * 1 replaces the list and later pages append to it. footResponseList mirrors the adapter data so
 * the edit toggles and delete can walk every loaded item. Refresh, load-more, failure rollback and
 * a finished delete all set current before calling getFoot.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.UserAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseListResponse;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.user.FootBean;
import com.evvaren.frulttree.bean.user.FootResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.FootAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 足迹
 */
public class FootActivity extends BaseActivity {

    @BindView(R.id.lv_foot) RecyclerView lvFoot;
    @BindView(R.id.smart_foot) SmartRefreshLayout smartFoot;
    @BindView(R.id.tv_foot_del) TextView tvFootDel;

    /**
     * These title bar views are looked up by id in initData rather than bound, so they stay null
     * until initData has run.
     */
    ImageView ivBack;
    ImageView imgRight;
    TextView tvRight;
    /**
     * Page number sent to getFoot, starting at 1. onLoadMore raises it before the request.
     */
    private int current = 1;
    FootAdapter adapter;
    List<FootResponse> footResponseList = new ArrayList<>();

    @Override
    public void initView() {
        setCenterTitle("我的足迹");

        RefreshUtils.initList(this, lvFoot,0, R.color.bg_grey);
        MyUtils.pull(getRootView(), this);
        adapter = new FootAdapter();
        lvFoot.setAdapter(adapter);
        current = 1;
        getFoot();
    }

    @Override
    public void initData() {
        imgRight = findViewById(R.id.img_right);
        tvRight = findViewById(R.id.tv_right);
        ivBack = findViewById(R.id.img_back);

        imgRight.setImageResource(R.mipmap.ic_del);
        tvRight.setText("完成");
        imgRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        // Entering edit mode swaps the delete icon for the done text, shows the delete button,
        // flags every loaded item to show its selector, then redraws. Only items already loaded
        // are flagged; a page loaded later keeps the show value its parsed beans carry.
        imgRight.setOnClickListener(view -> {
            imgRight.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            tvFootDel.setVisibility(View.VISIBLE);
            for (FootResponse footResponse : footResponseList) {
                for (FootBean foot : footResponse.getList()) {
                    foot.setShow(true);
                }
            }
            adapter.notifyDataSetChanged();
        });
        // Leaving edit mode reverses each step. Check states are left as they are, so they still
        // count if delete is pressed after edit mode is entered again.
        tvRight.setOnClickListener(view -> {
            imgRight.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            tvFootDel.setVisibility(View.GONE);
            for (FootResponse footResponse : footResponseList) {
                for (FootBean foot : footResponse.getList()) {
                    foot.setShow(false);
                }
            }
            adapter.notifyDataSetChanged();
        });
        ivBack.setOnClickListener(view -> finish());
    }

    private void getFoot() {
        UserAPI.getFoot(current, new BaseUICallBack<BaseListResponse>(BaseListResponse.class) {
            @Override
            public void onRequestFail(Object data) {
                super.onRequestFail(data);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (current > 1) {
                    current--;
                }
            }

            @Override
            public void success(BaseListResponse response) {
                // The raw cast expects a list of JSON objects, each mapping a date key to an array
                // of items. For example, [{"d1":[a,b]},{"d2":[c]}] becomes two groups: d1 with two
                // items and d2 with one. An object with several keys gives one group per key.
                List<Map<String, Object>> listData = (List) response.getData();
                List<FootResponse> pageList = new ArrayList<>();
                for (Map<String, Object> listDatum : listData) {
                    Set<Map.Entry<String,Object>> set = listDatum.entrySet();
                    for (Map.Entry<String, Object> entry : set) {
                        String date = entry.getKey();
                        Object list = entry.getValue();
                        FootResponse footResponse = new FootResponse();
                        footResponse.setDate(date);
                        // The generic value is written back to JSON and parsed again so fastjson
                        // builds typed FootBean objects.
                        footResponse.setList(JSONObject.parseArray(JSONObject.toJSONString(list), FootBean.class));
                        pageList.add(footResponse);
                    }
                }
                // Page 1 replaces both the mirror and the adapter data, and the mirror gets its
                // own copy of pageList. Later pages append the same groups to both, so the two
                // stay in step.
                if (current == 1) {
                    footResponseList = new ArrayList<>(pageList);
                    adapter.setNewData(pageList);
                } else {
                    footResponseList.addAll(pageList);
                    adapter.addData(pageList);
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Refresh restarts at page 1 so the success path replaces the data instead of appending.
        current = 1;
        getFoot();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        current ++;
        getFoot();
    }

    @OnClick({R.id.tv_foot_del})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_foot_del:
                StringBuffer stringBuffer = new StringBuffer();    // 线程安全的
                for (FootResponse footResponse : footResponseList) {
                    for (FootBean foot : footResponse.getList()) {
                        if (foot.isCheck()) {  // 数据需要多选
                            // Checked ids from all loaded groups are collected, each followed by a
                            // comma; ids 3 and 7 give "3,7,".
                            stringBuffer.append(foot.getId() + ",");
                        }
                    }
                }
                delFoot(stringBuffer.toString());
                break;
        }
    }

    // 删除足迹
    private void delFoot(String str) {
        // With nothing checked the string is empty, so this returns with a prompt before substring
        // would get a length of -1.
        if (TextUtils.isEmpty(str)) {
            mToast("请选择要删除的足迹");
            return;
        }
        // The trailing comma is cut off, so "3,7," is sent as "3,7".
        UserAPI.delFoot(str.substring(0, str.length() - 1), new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // After a delete, the screen leaves edit mode and reloads from page 1, so removed
                // items disappear and the reloaded beans replace the old check states.
                imgRight.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                tvFootDel.setVisibility(View.GONE);
                current = 1;
                getFoot();
            }
        });
    }

    @Override
    protected int getLayout() { return R.layout.activity_foot; }

}
