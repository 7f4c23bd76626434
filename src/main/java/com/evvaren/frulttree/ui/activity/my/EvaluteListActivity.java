/*
 * Shows the tree items passed in through the intent as a list to review. The order id is handed to
 * the adapter before the data is set. Nothing is loaded from the network, and initData is empty.
 */
package com.evvaren.frulttree.ui.activity.my;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.ui.adapter.EvaluteItemAdapter;
import com.evvaren.frulttree.utils.RefreshUtils;

import java.util.List;

public class EvaluteListActivity extends BaseActivity {

  @BindView(R.id.lv_evalute_list) RecyclerView lvEvaluteList;

  List<TreeBean> list;
  String orderId;

  @Override
  public void initView() {
    setCenterTitle("评价");
    list = getIntent().getParcelableArrayListExtra("");
    // getStringExtra gives null when the intent has no orderId extra, and that null is passed to
    // the adapter as is.
    orderId = getIntent().getStringExtra("orderId");

    RefreshUtils.initList(this, lvEvaluteList, 1, R.color.bg_grey);
    EvaluteItemAdapter adapter = new EvaluteItemAdapter();
    adapter.setOrder(orderId);
    lvEvaluteList.setAdapter(adapter);
    adapter.setNewData(list);
  }

  @Override
  public void initData() { }

  @Override
  protected int getLayout() { return R.layout.activity_list_evalute; }
}
