/*
 * Shows a friend's tree page: a header with the friend's nickname and avatar, their fruit total,
 * the timeline for one tree, and WaterFlake items for fruit that can be taken. initView reads the
 * account, the tree and the friend from the intent, then loads the friend's trees in that tree's
 * area. When that load returns ids, getTreeCanTake fills the flake view. Tapping a flake records
 * it and calls take, and on success take reloads the timeline. The timeline is also reloaded
 * whenever a FriendBean is posted on RxBus. Every request builds its parameters from bean and
 * userTreesBean, so both must be set first.
 */
package com.evvaren.frulttree.ui.activity.lobby;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.TreeFrultAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseListResponse;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.frulttree.DynamicBean;
import com.evvaren.frulttree.bean.frulttree.DynamicResponse;
import com.evvaren.frulttree.bean.frulttree.FriendBean;
import com.evvaren.frulttree.bean.frulttree.FruitCanTakeLog;
import com.evvaren.frulttree.bean.frulttree.LobbyResponse;
import com.evvaren.frulttree.bean.frulttree.TreeCanTake;
import com.evvaren.frulttree.bean.frulttree.TreeCanTakeResponse;
import com.evvaren.frulttree.bean.frulttree.UserFruitAccount;
import com.evvaren.frulttree.bean.frulttree.UserTrees;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.ItemGroupDynamicAdapter;
import com.evvaren.frulttree.ui.fragment.PresentationFragment;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.widget.ShapeImageView;
import com.evvaren.frulttree.widget.WaterFlake;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Description: 好友动态
 */
public class FriendDynamicActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_friend_title)
    TextView tvFriendTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_friend_head)
    ShapeImageView ivFriendHead;
    @BindView(R.id.tv_friend_fruit_count)
    TextView tvFriendFruitCount;
    @BindView(R.id.iv_friend_tree_logo)
    ImageView ivFriendTreeLogo;
    @BindView(R.id.lv_friend)
    RecyclerView lvFriend;
    @BindView(R.id.tv_tag_presentation)
    TextView tvTagPresentation;
    FriendBean bean;
    private List<DynamicResponse> dynamicResponseList;
    @BindView(R.id.custom_view)
    WaterFlake customView;

    /**
     * treeId and fruitCanTakeLog hold the flake tapped last; the flake listener sets them just
     * before take reads them.
     */
    private int treeId = 0;
    FruitCanTakeLog fruitCanTakeLog;
    private UserFruitAccount userFruitAccount;
    UserTrees userTreesBean;
    /**
     * The comma-separated ids of the friend's trees in the area, with a trailing comma, for
     * example "3,7,".
     */
    private String treeIds;
    /**
     * The area's trees in response order; getTreeCanTake pairs the can-take entries with this list
     * by index.
     */
    List<UserTrees> list = new ArrayList<>();

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        userFruitAccount = getIntent().getParcelableExtra("userFruitAccount");
        userTreesBean = getIntent().getParcelableExtra("userTrees");
        // Read here in initView, before getMyTreeListByAreaId on the lines below uses it.
        bean = getIntent().getParcelableExtra("");
        hideTitleBar();
        MyUtils.pull(getRootView(), this, -50);
        RefreshUtils.initList(this, lvFriend, 0, R.color.white);
        // This call uses bean and userTreesBean, so it must stay after the extras are read.
        getMyTreeListByAreaId();
        lvFriend.setFocusable(false);
    }

    @Override
    public void initData() {
        // For example, the nickname Li gives "Li的果树".
        tvFriendTitle.setText(String.format("%s的果树", bean.getUser().getNickName()));
        GlideUtils.loadCricle(this, ivFriendHead, bean.getUser().getHeadImg());
        getDysnamic();
        //刷新数据
        Disposable disposable = RxBus.getDefault().toFlowable(FriendBean.class).
                observeOn(AndroidSchedulers.mainThread()).subscribe(friendBean -> {
                    getDysnamic();
                });
        compositeDisposable.add(disposable);
        customView.setOnWaterItemListener(take -> {
            // getTreeCanTake replaced this log's id with the user-tree id, so treeId here names
            // the user tree to take from.
            fruitCanTakeLog = take.getFruitCanTakeLog();
            treeId = take.getFruitCanTakeLog().getId();
            take();
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dynamic_friend;
    }

    @OnClick({R.id.iv_back, R.id.tv_tag_presentation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tag_presentation:
                // The fragment receives the friend, the account and the inner getUserTrees()
                // object of the passed tree, not the wrapper itself.
                PresentationFragment presentationFragment = new PresentationFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("", bean);
                bundle.putParcelable("userFruitAccount", userFruitAccount);
                bundle.putParcelable("userTrees", userTreesBean.getUserTrees());
                presentationFragment.setArguments(bundle);
                presentationFragment.show(getSupportFragmentManager(), "");
                break;
        }
    }

    private void getMyTreeListByAreaId() {
        showProgress();
        // Requests the friend's trees in the same area as the tree that was passed in.
        TreeFrultAPI.getMyTreeListByAreaId(bean.getUser().getId(), userTreesBean.getTree().getTreeArea(), new BaseUICallBack<LobbyResponse>(LobbyResponse.class) {
            @Override
            public void success(LobbyResponse response) {
                if (response.getData() == null) {
                    return;
                }
                // Without an account, the fruit count, list and treeIds keep their previous values
                // and no can-take request is made.
                if (response.getData().getUserFruitAccount() != null) {
                    // For example, a fruitNum of 12 shows "果实 12斤".
                    tvFriendFruitCount.setText(String.format("果实 %s斤", response.getData().getUserFruitAccount().getFruitNum()));
                    list = response.getData().getUserTrees();
                    StringBuffer stringBuffer = new StringBuffer();
                    // Each tree adds its id and a comma, so trees 3 and 7 give "3,7,".
                    for (UserTrees userTrees : response.getData().getUserTrees()) {
                        stringBuffer.append(userTrees.getUserTrees().getId() + ",");
                    }
                    treeIds = stringBuffer.toString();
                    // treeIds is empty only when the area has no trees, and then no request is
                    // sent.
                    if (!TextUtils.isEmpty(treeIds)) {
                        getTreeCanTake();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    /**
     * 获取动态的方法。
     */
    private void getDysnamic() {
        showProgress();
        // Uses the friend's id rather than the current user's, together with the tree id of the
        // passed tree.
        TreeFrultAPI.getDynamicMore(bean.getUser().getId(),
                userTreesBean.getUserTrees().getTreeId(), new BaseUICallBack<BaseListResponse>(BaseListResponse.class) {
                    @Override
                    public void success(BaseListResponse response) {
                        List<Map> data = response.getData();
                        dynamicResponseList = new ArrayList<>();
                        for (Map treeMap : data) {
                            Set<Map.Entry<String, List<Map>>> entrySet = treeMap.entrySet();
                            for (Map.Entry<String, List<Map>> entry : entrySet) {
                                DynamicResponse dynamicResponse = new DynamicResponse();
                                dynamicResponse.setDate(entry.getKey());
                                List<DynamicBean> dy = JSONObject.parseArray(JSONObject.toJSONString(entry.getValue()), DynamicBean.class);
                                dynamicResponse.setList(dy);
                                dynamicResponseList.add(dynamicResponse);
                            }
                        }
                        ItemGroupDynamicAdapter dynamicAdapter = new ItemGroupDynamicAdapter();
                        lvFriend.setAdapter(dynamicAdapter);
                        dynamicAdapter.setNewData(dynamicResponseList);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideProgress();
                    }
                });
    }

    /**
     * 获取是否可以采摘水果
     */
    private void getTreeCanTake() {
        TreeFrultAPI.getTreeCanTake(treeIds, bean.getUser().getId(), new BaseUICallBack<TreeCanTakeResponse>(TreeCanTakeResponse.class) {
            @Override
            public void success(TreeCanTakeResponse response) {
                if (response.getData() == null) {
                    return;
                }
                List<TreeCanTake> treeCanTakes = new ArrayList<>();
                // The entries are paired with list by index, and entry i gets the id of the i-th
                // user tree. For example, with treeIds "3,7," and data [a, b], a gets 3 and b gets
                // 7. Entries without a log are skipped, and only those marked canTake are kept.
                for (int i = 0; i < response.getData().size(); i++) {
                    if (response.getData().get(i).getFruitCanTakeLog() != null) {
                        response.getData().get(i).getFruitCanTakeLog().setId(list.get(i).getUserTrees().getId());
                        if (response.getData().get(i).isCanTake()) {
                            treeCanTakes.add(response.getData().get(i));
                        }
                    }
                }
                // The view receives only the takeable entries.
                customView.setModelList(treeCanTakes, customView);

            }
        });
    }

    private void take() {
        showProgress();
        // Sends the log's version along with the tree id. On success only the timeline reloads;
        // the can-take list is not requested again here.
        TreeFrultAPI.takeFruit(treeId, fruitCanTakeLog.getVersion(), new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                getDysnamic();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }
}
