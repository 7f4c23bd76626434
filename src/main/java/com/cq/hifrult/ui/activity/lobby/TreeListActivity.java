/*
 * Shows the trees the signed-in user holds in one area. initView reads a LobbyTree from the
 * launching intent, titles the screen with its area name, and asks TreeFrultAPI for the trees by
 * user id and area id. On success a fresh TreeListAdapter is filled with the returned user trees.
 * Tapping a row opens MyTreeLobbyActivity with that tree and the account object from the same
 * response. The progress indicator shown before the request is hidden again in onFinish.
 */
package com.cq.hifrult.ui.activity.lobby;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cq.hifrult.R;
import com.cq.hifrult.api.TreeFrultAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.frulttree.LobbyResponse;
import com.cq.hifrult.bean.lobby.LobbyTree;
import com.cq.hifrult.manage.AuthManager;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.TreeListAdapter;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TreeListActivity extends BaseActivity {
    @BindView(R.id.lv_tree)
    RecyclerView lvTree;
    @BindView(R.id.smart_tree)
    SmartRefreshLayout smartTree;
    /**
     * Area handed in by the caller. initView reads its name and id straight away, so the launching
     * intent must carry it.
     */
    LobbyTree bean;

    @Override
    public void initView() {
        RefreshUtils.initList(this, lvTree, 0, R.color.bg_grey);
        MyUtils.pull(smartTree, this);
        bean = getIntent().getParcelableExtra("");
        setCenterTitle(bean.getAreaName());
        getMyTreeListByAreaId();

    }

    private void getMyTreeListByAreaId() {
        showProgress();
        TreeFrultAPI.getMyTreeListByAreaId(AuthManager.getId(), bean.getId(), new BaseUICallBack<LobbyResponse>(LobbyResponse.class) {
            @Override
            public void success(LobbyResponse response) {
                // A reply with no data body returns before any adapter is attached, so the list
                // stays empty.
                if (response.getData() == null) {
                    return;
                }
                TreeListAdapter adapter = new TreeListAdapter();
                lvTree.setAdapter(adapter);
                adapter.setNewData(response.getData().getUserTrees());
                // The listener keeps a reference to this response, so row i indexes the same
                // user-tree list that filled the adapter.
                adapter.setOnItemClickListener((adapter1, view, i) -> {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("userFruitAccount", response.getData().getUserFruitAccount());
                    bundle.putParcelable("", response.getData().getUserTrees().get(i));
                    MyUtils.openActivity(TreeListActivity.this, MyTreeLobbyActivity.class, bundle);
                });
            }

            // Hides the progress indicator that getMyTreeListByAreaId showed before sending the
            // request.
            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tree_list;
    }

    @Override
    public void initData() {

    }
}
