/*
 * Shows the timeline of events for one tree, grouped by date. initData reads the tree bean passed
 * in the intent, then requests the events for the current user and that tree. The response is a
 * list of maps. In each map the keys are date strings and the values are lists of raw records.
 * Each entry becomes one DynamicResponse, holding the date and its records parsed as DynamicBean.
 * These groups fill a newly created adapter.
 */
package com.evvaren.frulttree.ui.activity.lobby;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.TreeFrultAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseListResponse;
import com.evvaren.frulttree.bean.frulttree.DynamicBean;
import com.evvaren.frulttree.bean.frulttree.DynamicResponse;
import com.evvaren.frulttree.bean.frulttree.UserTreesBean;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.ItemGroupDynamicAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Description: 动态
 */
public class DynamicActivity extends BaseActivity {


    @BindView(R.id.lv_dynamic)
    RecyclerView lvDynamic;
    @BindView(R.id.smart_dynamic)
    SmartRefreshLayout smartDynamic;
    //传来的某个果树的bean
    UserTreesBean bean;
    //动态集合
    private List<DynamicResponse> dynamicResponseList;

    @Override
    public void initView() {
        setCenterTitle("动态");

    }

    @Override
    public void initData() {
        // Read under the empty-string key. The bean must be set before getDynamicMore runs, since
        // the request takes its tree id.
        bean = getIntent().getParcelableExtra("");
        getDynamicMore();
        RefreshUtils.initList(this, lvDynamic, 0, R.color.white);
        MyUtils.pull(getRootView(), this);
    }

    /**
     * 获取动态的方法。
     */
    private void getDynamicMore() {
        showProgress();
        // The current user's id from AuthManager is narrowed to int for the request.
        TreeFrultAPI.getDynamicMore((int) AuthManager.getId(), bean.getTreeId(), new BaseUICallBack<BaseListResponse>(BaseListResponse.class) {
            @Override
            public void success(BaseListResponse response) {
                List<Map> data = response.getData();
                dynamicResponseList = new ArrayList<>();
                for (Map treeMap : data) {
                    // The raw Map is treated as entries of date to record list. A single map can
                    // hold several dates, and each date becomes its own group in the map's
                    // iteration order.
                    Set<Map.Entry<String, List<Map>>> entrySet = treeMap.entrySet();
                    for (Map.Entry<String, List<Map>> entry : entrySet) {
                        DynamicResponse dynamicResponse = new DynamicResponse();
                        dynamicResponse.setDate(entry.getKey());
                        // The untyped maps are converted to DynamicBean by serialising them to
                        // JSON text and parsing that back. For example, a map {d1: [a, b], d2:
                        // [c]} yields two groups, with two beans and one bean.
                        List<DynamicBean> dy = JSONObject.parseArray(JSONObject.toJSONString(entry.getValue()), DynamicBean.class);
                        dynamicResponse.setList(dy);
                        dynamicResponseList.add(dynamicResponse);
                    }
                }
                // Each load builds a new adapter, which replaces any earlier list.
                ItemGroupDynamicAdapter dynamicAdapter = new ItemGroupDynamicAdapter();
                lvDynamic.setAdapter(dynamicAdapter);
                dynamicAdapter.setNewData(dynamicResponseList);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dynamic;
    }
}
