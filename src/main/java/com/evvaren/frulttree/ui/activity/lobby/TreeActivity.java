/*
 * Fetches the trees of an area whose id comes from the launching intent and shows them in a list
 * under the screen title.
 */
package com.evvaren.frulttree.ui.activity.lobby;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.TreeAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.tree.GoodsInfo;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.TreeAdapter;
import com.evvaren.frulttree.utils.RefreshUtils;

public class TreeActivity extends BaseActivity {

    @BindView(R.id.lv_tree)
    RecyclerView lvTree;

    @Override
    public void initView() {
        RefreshUtils.initList(this, lvTree, 5, R.color.bg_grey);

        setCenterTitle("认领果树");
    }

    @Override
    public void initData() {
        getTree(getIntent().getStringExtra(""));
    }

    /**
     * The adapter is created only once a non-empty list arrives. A null or empty response leaves
     * the list without an adapter, so nothing is shown. Each success builds a new adapter rather
     * than refreshing an existing one.
     */
    private void getTree(String data) {
        TreeAPI.getTreeByAreaId(data, new BaseUICallBack<GoodsInfo>(GoodsInfo.class) {

            @Override
            public void success(GoodsInfo treeResponse) {
                if (treeResponse == null || treeResponse.getData() == null || treeResponse.getData().size() == 0) {
                    return;
                }
                TreeAdapter adapter = new TreeAdapter();
                lvTree.setAdapter(adapter);
                adapter.setNewData(treeResponse.getData());
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tree;
    }
}
