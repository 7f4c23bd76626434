/*
 * Lists forum posts page by page, with pull-to-refresh, load-more and a button that opens the post
 * editor. getWith fetches the page held in current, replacing the list for page 1 and appending
 * for later pages. onResume, a ReplyBus event and pull-to-refresh all reload from page 1, and
 * load-more moves to the next page.
 */
package com.cq.hifrult.ui.activity.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cq.hifrult.R;
import com.cq.hifrult.api.ForumAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.forum.ForumResponse;
import com.cq.hifrult.bean.forum.WishResponse;
import com.cq.hifrult.bus.ReplyBus;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.ForumAdapter;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
import com.cq.hifrult.utils.RxBus;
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

    @Override
    protected int getLayout() {
        return R.layout.activity_tree_forum;
    }

    ForumAdapter adapter;
    /**
     * The page requested next; size is the page length of 15 rows.
     */
    private int current = 1;
    private int size = 15;

    @Override
    public void initView() {
        setCenterTitle(getString(R.string.tree_forum));
        showRightText("发布", view -> openActivity(MakePostActivity.class));
        MyUtils.pull(smartForum, this);
        RefreshUtils.initList(this, lvForum);
        smartForum.setOnRefreshLoadMoreListener(this);
        adapter = new ForumAdapter();
        lvForum.setAdapter(adapter);
    }

    /**
     * Reloads from page 1 on every resume, so returning from the post editor shows the list as the
     * server now has it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        current = 1;
        getWith();
    }

    @Override
    public void initData() {
        // A ReplyBus event reloads page 1 on the main thread; the subscription is kept in
        // compositeDisposable.
        Disposable disposable = RxBus.getDefault().toFlowable(ReplyBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(replyBus -> {
                    current = 1;
                    getWith();
                });
        compositeDisposable.add(disposable);
    }

    List<WishResponse> list = new ArrayList<>();

    private void getWith() {
        showProgress();
        ForumAPI.wishList(current, size, new BaseUICallBack<ForumResponse>(ForumResponse.class) {
            @Override
            public void success(ForumResponse response) {
                if (response.getData() == null) {
                    return;
                }
                if (current == 1) {
                    adapter.setNewData(response.getData());
                } else {
                    if (current != 1) {
                        // An empty later page marks the list as having no more data, so the footer
                        // stops offering load-more, for example when page 4 returns no rows.
                        if (response.getData().size() == 0) {
                            smartForum.setNoMoreData(true);
                        }
                    }
                    adapter.addData(response.getData());

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
                // Finishes both the footer and the header, since either one may have started this
                // request.
                smartForum.finishLoadMore();
                smartForum.finishRefresh();
            }
        });

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves on to the next page, for example from 1 to 2 after the first load.
        current += 1;
        getWith();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        current = 1;
        getWith();
    }


}
