/*
 * Lets the user search for other users by text and act on one result, in one of two modes chosen
 * by the launching intent. initView reads the mode and prepares the pull layout and list. initData
 * installs an Enter-key listener that stores the text in search and calls searchUser. The results
 * are shown in a fresh adapter. A tap either returns the chosen user to the caller as the activity
 * result, or asks for confirmation and calls addFriend with that user's id, which closes the
 * screen on success.
 */
package com.evvaren.frulttree.ui.activity.lobby;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.TreeFrultAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.frulttree.FriendResponse;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.FriendListAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @Description: 添加好友
 */
public class AddFriendActivity extends BaseActivity {


    @BindView(R.id.et_search_friend)
    EditText etSearchFriend;
    @BindView(R.id.lv_search_friend)
    RecyclerView lvSearchFriend;
    @BindView(R.id.smart_friend)
    SmartRefreshLayout smartFriend;
    /**
     * Holds the text last submitted with Enter; searchUser reads this field rather than the
     * EditText, so the query is fixed when the key is pressed.
     */
    String search = "";
    /**
     * True means pick a user and return it, false means add the tapped user as a friend.
     */
    boolean isSearch = false;


    @Override
    protected int getLayout() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void initView() {
        // The flag is read under the empty-string key, and defaults to false, which is add mode,
        // when the extra is absent.
        isSearch = getIntent().getBooleanExtra("", false);
        setCenterTitle(isSearch ? "搜索好友" : "添加好友");
        MyUtils.pull(smartFriend, this);
        RefreshUtils.initList(this, lvSearchFriend, 6, R.color.bg_grey);
    }

    @Override
    public void initData() {
        etSearchFriend.setOnKeyListener((v, keyCode, event) -> {
            boolean b = false;
            // Only the key-down Enter event acts, so one press does not search twice. The event is
            // consumed only when a search starts; Enter on empty text returns false.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                search = etSearchFriend.getText().toString();
                if (!TextUtils.isEmpty(search)) {
                    MyUtils.hideSoftInput(this);
                    searchUser();
                    b = true;
                }
            }
            return b;
        });
    }

    private void searchUser() {
        showProgress();
        TreeFrultAPI.searchUser(search, new BaseUICallBack<FriendResponse>(FriendResponse.class) {
            @Override
            public void success(FriendResponse response) {
                // Null data returns early, so the previous results stay on screen.
                if (response.getData() == null) {
                    return;
                }
                // Each search builds a new adapter, which replaces the earlier results and their
                // click listener.
                FriendListAdapter adapter = new FriendListAdapter();
                lvSearchFriend.setAdapter(adapter);
                adapter.setNewData(response.getData());
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    if (isSearch) {
                        // The launching intent is reused as the result, with the chosen user added
                        // under the empty-string key.
                        Intent intent = getIntent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("", response.getData().get(position));
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ConfirmDialog.showDialog(AddFriendActivity.this, "添加好友",
                                "您确认添加该用户为好友吗？", "取消", "添加", null, new ConfirmDialog.OnRightListener() {
                                    @Override
                                    public void onClick(ConfirmDialog dialog) {
                                        // The id is looked up by the tapped position in the same
                                        // response list that fills the adapter.
                                        addFriend(response.getData().get(position).getId());
                                    }
                                });
                    }

                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    /**
     * 添加好友
     */
    final void addFriend(int id) {
        TreeFrultAPI.addFriend(id, new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                // The screen closes without setting a result.
                finish();
            }
        });
    }

}
