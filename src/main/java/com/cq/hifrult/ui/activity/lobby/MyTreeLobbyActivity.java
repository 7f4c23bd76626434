/*
 * Lobby screen for the user's own tree: it shows the fruit weight, the avatar, a list of take logs
 * and a paged friend list filtered by two tabs. initData reads the account and the tree from the
 * intent, fills the log list once and loads page 1 of friends. A tab change, a pull-to-refresh or
 * a load-more first sets the shared fields current and type and then calls getFriend. getFriend's
 * callback either replaces or appends the adapter's data. Taps open the friend-detail, add-friend,
 * dynamic and sale screens, passing them the parcelables they need.
 */
package com.cq.hifrult.ui.activity.lobby;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.api.TreeFrultAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.frulttree.FriendBean;
import com.cq.hifrult.bean.frulttree.FriendListResponse;
import com.cq.hifrult.bean.frulttree.UserFruitAccount;
import com.cq.hifrult.bean.frulttree.UserTrees;
import com.cq.hifrult.manage.AuthManager;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.DynamicAdapter;
import com.cq.hifrult.ui.adapter.FriendAdapter;
import com.cq.hifrult.utils.GlideUtils;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
import com.cq.hifrult.widget.ShapeImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyTreeLobbyActivity extends BaseActivity {
    @BindView(R.id.smart_lobby)
    SmartRefreshLayout smartLobby;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_user_head)
    ShapeImageView ivUserHead;
    @BindView(R.id.tv_fruit_count)
    TextView tvFruitCount;
    @BindView(R.id.tv_tree_sell)
    TextView tvTreeSell;
    @BindView(R.id.iv_tree_logo)
    ImageView ivTreeLogo;
    @BindView(R.id.tv_dynamic_more)
    TextView tvDynamicMore;
    @BindView(R.id.lv_dynamic)
    RecyclerView lvDynamic;
    @BindView(R.id.tab_people_type)
    TabLayout tabPeopleType;
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;
    @BindView(R.id.lv_friend)
    RecyclerView lvFriend;
    /**
     * Tab titles in order: position 0 maps to type 1 and position 1 maps to type 2 in the tab
     * listener.
     */
    String[] typeList = {"好朋友", "陌生人"};
    private UserFruitAccount userFruitAccount;
    /**
     * Friend filter sent with each request: 1 for the first tab and 2 for the second. It starts at
     * 1 to match the first tab.
     */
    private int type = 1;
    /**
     * One-based page number used by getFriend. Page 1 replaces the list, and higher pages append
     * to it.
     */
    private int current = 1;
    FriendAdapter friendAdapter;
    UserTrees userTrees;

    @Override
    public void initView() {
        hideTitleBar();
    }

    @Override
    public void initData() {
        MyUtils.pull(getRootView(), this, -50);
        Intent intent = getIntent();
        // Both extras must be present, because userFruitAccount and userTrees are dereferenced a
        // few lines below.
        userFruitAccount = intent.getParcelableExtra("userFruitAccount");
        userTrees = intent.getParcelableExtra("");
        RefreshUtils.initList(this, lvFriend, 0, R.color.white);
        RefreshUtils.initList(this, lvDynamic, 0, R.color.white);
        tvFruitCount.setText(String.format("果实 %s斤", userFruitAccount.getFruitNum()));
        GlideUtils.loadCricle(this, ivUserHead, AuthManager.geteAuth().getUser().getUser().getHeadImg());

        DynamicAdapter dynamicAdapter = new DynamicAdapter();
        lvDynamic.setAdapter(dynamicAdapter);
        dynamicAdapter.setNewData(userTrees.getFruitTakeLogVos());

        // The tabs are added before the listener is set, so adding them does not start a fetch.
        // The first page is loaded explicitly further down.
        for (String s : typeList) {
            tabPeopleType.addTab(tabPeopleType.newTab().setText(s));
        }
        tabPeopleType.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs restarts paging, so the new type's results replace the old list
                // instead of being appended to it.
                current = 1;
                if (tab.getPosition() == 0) {
                    type = 1;
                } else if (tab.getPosition() == 1) {
                    type = 2;
                }
                getFriend();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        friendAdapter = new FriendAdapter();
        // The activity itself receives refresh and load-more events. Its onRefresh and onLoadMore
        // overrides reset or advance current.
        smartLobby.setOnRefreshLoadMoreListener(this);
        lvFriend.setAdapter(friendAdapter);

        // Initial load of page 1 for type 1, which is the first tab.
        current = 1;
        getFriend();

        // The detail screen receives the tapped friend together with this screen's tree and
        // account.
        friendAdapter.setOnItemClickListener((adapter, view, position) -> {
            FriendBean bean = (FriendBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable("", bean);
            bundle.putParcelable("userTrees", userTrees);
            bundle.putParcelable("userFruitAccount", userFruitAccount);
            MyUtils.openActivity(MyTreeLobbyActivity.this, FriendDynamicActivity.class, bundle);
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lobby_mytree;
    }

    @OnClick({R.id.iv_back, R.id.tv_add_friend, R.id.tv_dynamic_more, R.id.tv_tree_sell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_friend:
                openActivity(AddFriendActivity.class);
                break;
            case R.id.tv_dynamic_more:
                openActivity(DynamicActivity.class,userTrees.getUserTrees());
                break;
            case R.id.tv_tree_sell:
                openActivity(SaleFruitActivity.class,userFruitAccount);
                break;
        }
    }

    /**
     * Requests page current of the friend list for the tree's area and the selected type. On page
     * 1 the adapter's data is replaced. On a later page, an empty result marks that there is no
     * more data, and a non-empty result is appended. A null data field leaves the list as it is.
     */
    private void getFriend() {
        TreeFrultAPI.getFriendList(current, userTrees.getTree().getTreeArea(), type, new BaseUICallBack<FriendListResponse>(FriendListResponse.class) {
            @Override
            public void success(FriendListResponse response) {
                if (response.getData() == null) {
                    return;
                }
                if (current == 1) {
                    friendAdapter.setNewData(response.getData());
                } else {
                    if (response.getData().size() == 0) {
                        smartLobby.setNoMoreData(true);
                    } else {
                        friendAdapter.addData(response.getData());
                    }
                }
            }

            // Stops both the load-more and the refresh indicators, because getFriend serves both
            // gestures.
            @Override
            public void onFinish() {
                super.onFinish();
                smartLobby.finishLoadMore();
                smartLobby.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Pull-to-refresh restarts at page 1, so the result replaces the whole list.
        current = 1;
        getFriend();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Asks for the next page. For example, with pages 1 and 2 shown, current becomes 3 and
        // that page is appended.
        current++;
        getFriend();
    }
}
