/*
 * Shows a paged forum list, asking ForumAPI for page current with 15 items per page.
 * Pull-to-refresh, onResume and each ReplyBus event reset to page 1, and load-more moves to the
 * next page. Page 1 replaces the adapter's data and later pages are appended. An empty later page
 * turns off further loading. onFinish always ends the progress indicator and both refresh
 * gestures.
 */
package com.evvaren.frulttree.ui.activity.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.ForumAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.forum.ForumResponse;
import com.evvaren.frulttree.bean.forum.WishResponse;
import com.evvaren.frulttree.bus.ReplyBus;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.ForumAdapter;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TreeForumActivity extends BaseActivity {


    @BindView(R.id.lv_forum)
    RecyclerView lvForum;
    @BindView(R.id.smart_forum)
    SmartRefreshLayout smartForum;

    /**
     * One-based page number. Every path that requests data changes it before calling getWith, and
     * the callbacks read it back.
     */
    private int current = 1;
    private int size = 15;
    ForumAdapter adapter;
    List<WishResponse> list = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_tree_forum;
    }

    @Override
    public void initView() {
        setCenterTitle(getString(R.string.tree_forum));
        // Returning from MakePostActivity triggers onResume, which reloads page 1 so a new post
        // shows up.
        showRightText("发布", v -> openActivity(MakePostActivity.class));
        MyUtils.pull(smartForum, this);
        RefreshUtils.initList(this, lvForum);
        // The activity itself handles both gestures through onRefresh and onLoadMore below.
        smartForum.setOnRefreshLoadMoreListener(this);
        adapter = new ForumAdapter();
        lvForum.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the screen first appears, so this doubles as the initial load.
        current = 1;
        getWith();
    }

    @Override
    public void initData() {
        // Events are delivered on the main thread, since the callback touches the adapter. The
        // subscription goes into compositeDisposable along with the activity's other
        // subscriptions.
        Disposable disposable = RxBus.getDefault().toFlowable(ReplyBus.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> {
                    current = 1;
                    getWith();
                });
        compositeDisposable.add(disposable);

    }

    private void getWith() {
        showProgress();
        ForumAPI.wishList(current, size, new BaseUICallBack<ForumResponse>(ForumResponse.class) {
            @Override
            public void onRequestFail(Object data) {
                super.onRequestFail(data);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (current > 1) {
                    current--;
                }
            }

            @Override
            public void success(ForumResponse response) {
                if (response.getData() == null)
                    return;
                // For example, with current at 3 the 15 returned items are added after the 30
                // already shown.
                if (current == 1) {
                    adapter.setNewData(response.getData());
                } else {
                    // An empty later page sets no-more-data so load-more stops, and the empty list
                    // is still appended.
                    if (current != 1 && response.getData().size() == 0)
                        smartForum.setNoMoreData(true);
                    adapter.addData(response.getData());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
                // Both are finished whichever gesture started the request, because the callback
                // does not track which one did.
                smartForum.finishLoadMore();
                smartForum.finishRefresh();
            }
        });
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // For example, from page 2 this asks for page 3 with size 15.
        current++;
        getWith();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        current = 1;
        getWith();
    }
}
