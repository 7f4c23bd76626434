/*
 * Shows the trees a user owns in one area. initView reads the area from the launching intent,
 * titles the screen with its name, and asks for the trees of the logged-in user in that area. On
 * success a new TreeListAdapter is filled with the returned trees, and tapping a tree opens
 * MyTreeLobbyActivity with the user's fruit account and that tree. The progress indicator shown
 * before the request is hidden in onFinish.
 */
package com.evvaren.frulttree.ui.activity.lobby;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.TreeFrultAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.frulttree.LobbyResponse;
import com.evvaren.frulttree.bean.lobby.LobbyTree;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.TreeListAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TreeListActivity extends BaseActivity {

    @BindView(R.id.lv_tree)
    RecyclerView lvTree;
    @BindView(R.id.smart_tree)
    SmartRefreshLayout smartTree;
    /**
     * Area passed in the launching intent; it must be present, because initView reads its name and
     * id with no null check.
     */
    LobbyTree bean;

    @Override
    protected int getLayout() {
        return R.layout.activity_tree_list;
    }

    @Override
    public void initView() {
        RefreshUtils.initList(this,lvTree,0, R.color.bg_grey);
        MyUtils.pull(smartTree,this);
        bean = getIntent().getParcelableExtra("");
        setCenterTitle(bean.getAreaName());
        getMyTreeListByAreaId();
    }

    @Override
    public void initData() {

    }

    private void getMyTreeListByAreaId() {
        showProgress();
        TreeFrultAPI.getMyTreeListByAreaId(AuthManager.getId(), bean.getId(), new BaseUICallBack<LobbyResponse>(LobbyResponse.class) {
            @Override
            public void success(LobbyResponse response) {
                // With no data the request ends here, leaving the list as it was.
                if (response.getData()==null)return;
                TreeListAdapter adapter = new TreeListAdapter();
                lvTree.setAdapter(adapter);
                adapter.setNewData(response.getData().getUserTrees());
                // Position i indexes the same getUserTrees() list the adapter was filled with, so
                // each tapped row maps to its own tree.
                adapter.setOnItemClickListener((adapter1,view,i)->{
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("userFruitAccount",response.getData().getUserFruitAccount());
                    bundle.putParcelable("",response.getData().getUserTrees().get(i));
                    MyUtils.openActivity(TreeListActivity.this,MyTreeLobbyActivity.class,bundle);
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The indicator is hidden here rather than in success, so the early return for
                // missing data does not leave it showing.
                hideProgress();
            }
        });
    }
}
