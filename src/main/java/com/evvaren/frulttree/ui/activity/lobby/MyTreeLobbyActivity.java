/*
 * Shows the user's fruit count, avatar and recent tree activity from objects passed in the intent,
 * then pages a friend list from the server below them. The tab listener, pull-to-refresh and
 * load-more all call getFriend. They share the page counter current and the list type, which
 * getFriend's callback reads to decide whether to replace or append rows. Header buttons and
 * friend rows open other screens, passing along the same tree and account objects.
 */
package com.evvaren.frulttree.ui.activity.lobby;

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

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.TreeFrultAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.frulttree.FriendBean;
import com.evvaren.frulttree.bean.frulttree.FriendListResponse;
import com.evvaren.frulttree.bean.frulttree.UserFruitAccount;
import com.evvaren.frulttree.bean.frulttree.UserTrees;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.DynamicAdapter;
import com.evvaren.frulttree.ui.adapter.FriendAdapter;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.widget.ShapeImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 类 介 绍：我的果树页面
 */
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
     * Tree data passed in. getFriend reads its tree area, so it must be present before the first
     * request.
     */
    UserTrees userTrees;
    String[] typeList = {"好朋友", "陌生人"};
    /**
     * List type sent to the server: 1 for the first tab, 2 for the second.
     */
    private int type = 1;
    /**
     * 1-based page number for the friend list. When it is 1, the next response replaces the list
     * instead of appending to it.
     */
    private int current = 1;
    private UserFruitAccount userFruitAccount;
    FriendAdapter friendAdapter;

    @Override
    public void initView() {
        hideTitleBar();
    }

    @Override
    public void initData() {

        MyUtils.pull(getRootView(), this, -50);

        // Both extras are used below without null checks, so the launching screen must supply
        // them.
        userFruitAccount = getIntent().getParcelableExtra("userFruitAccount");
        userTrees = getIntent().getParcelableExtra("");

        RefreshUtils.initList(this, lvFriend, 0, R.color.white);
        RefreshUtils.initList(this, lvDynamic, 0, R.color.white);

        tvFruitCount.setText(String.format("果实 %s斤", userFruitAccount.getFruitNum()));

        GlideUtils.loadCricle(this, ivUserHead, AuthManager.geteAuth().getUser().getUser().getHeadImg());

        DynamicAdapter adapter = new DynamicAdapter();
        lvDynamic.setAdapter(adapter);
        adapter.setNewData(userTrees.getFruitTakeLogVos());

        //添加选项卡
        for (String aTypeList : typeList) {
            // Tabs are added before the listener is registered, so TabLayout's automatic selection
            // of the first added tab does not fire a request. The first page is loaded explicitly
            // further down.
            tabPeopleType.addTab(tabPeopleType.newTab().setText(aTypeList));
        }

        tabPeopleType.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching type starts over at page 1 so the response replaces rows of the other
                // type. For example, on page 3 of the first tab, tapping the second tab sets
                // current=1 and type=2, then reloads.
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

        // The activity itself handles both gestures through onRefresh and onLoadMore below.
        smartLobby.setOnRefreshLoadMoreListener(this);
        lvFriend.setAdapter(friendAdapter);

        current = 1;
        getFriend();

        friendAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            FriendBean item = (FriendBean) baseQuickAdapter.getItem(i);
            Bundle bundle = new Bundle();
            bundle.putParcelable("", item);
            bundle.putParcelable("userTrees", userTrees);
            bundle.putParcelable("userFruitAccount", userFruitAccount);
            MyUtils.openActivity(this, FriendDynamicActivity.class, bundle);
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
                // The activity screen receives the tree list held inside userTrees, not the whole
                // object.
                openActivity(DynamicActivity.class, userTrees.getUserTrees());
                break;
            case R.id.tv_tree_sell:
                openActivity(SaleFruitActivity.class, userFruitAccount);
                break;
        }
    }

    private void getFriend() {
        TreeFrultAPI.getFriendList(current, userTrees.getTree().getTreeArea(), type, new BaseUICallBack<FriendListResponse>(FriendListResponse.class) {
            @Override
            public void onRequestFail(Object data) {
                super.onRequestFail(data);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (current > 1) {
                    current--;
                }
            }


            @Override
            public void success(FriendListResponse friendListResponse) {

                // A null body leaves the rows and the no-more-data flag untouched.
                if (friendListResponse.getData() == null) {
                    return;
                }
                // Page 1 replaces the rows, even with an empty list. Later pages append, and an
                // empty later page marks the end instead of adding nothing.
                if (current == 1) {
                    friendAdapter.setNewData(friendListResponse.getData());
                } else {
                    if (friendListResponse.getData().size() == 0) {
                        smartLobby.setNoMoreData(true);
                    } else {
                        friendAdapter.addData(friendListResponse.getData());
                    }
                }
            }

            @Override
            public void onFinish() {
                // Both indicators are stopped whichever gesture started the request, so neither
                // spinner stays up after a success or a failure.
                super.onFinish();
                smartLobby.finishLoadMore();
                smartLobby.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        current = 1;
        getFriend();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The page advances before the request is sent. If the request fails, onRequestFail steps
        // it back.
        current++;
        getFriend();
    }
}
