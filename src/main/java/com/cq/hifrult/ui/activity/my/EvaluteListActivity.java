/*
 * Shows the items of one order for evaluation. All data comes from the launching intent in
 * initView; nothing is fetched, so initData is empty.
 */
package com.cq.hifrult.ui.activity.my;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cq.hifrult.R;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.tree.TreeBean;
import com.cq.hifrult.ui.adapter.EvaluteItemAdapter;
import com.cq.hifrult.utils.RefreshUtils;

import java.util.List;

/**
 * 评价列表
 */
public class EvaluteListActivity extends BaseActivity {

    List<TreeBean> list;
    String orderId;
 @BindView(R.id.lv_evalute_list)
 RecyclerView lvEvaluteList;

    @Override
    public void initView() {
        setCenterTitle("评价");

        // The list and order id are read once, so the screen reflects the intent as it was at
        // launch.
        list = getIntent().getParcelableArrayListExtra("");
        orderId = getIntent().getStringExtra("orderId");
        RefreshUtils.initList(this, lvEvaluteList, 1, R.color.bg_grey);

        EvaluteItemAdapter adapter = new EvaluteItemAdapter();
        // The adapter receives the order id before its data, so every item it binds can use that
        // id.
        adapter.setOrder(orderId);
        lvEvaluteList.setAdapter(adapter);
        adapter.setNewData(list);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_list_evalute;
    }

    @Override
    public void initData() {

    }

}
