/*
 * Shows a paged list of forum posts with pull-to-refresh, load-more, and a button that opens the
 * post composer. Every request goes through getWith, which reads the shared page counter current.
 * Refresh, resume and a posted reply reset it to 1, so the adapter's data is replaced, while
 * load-more advances it, so results are appended. The callback's finish step ends the progress
 * indicator and both refresh-layout animations whether the request succeeds or fails.
 */
package com.evvaren.frulttree.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.ForumAPI;
import com.evvaren.frulttree.base.BaseFragment;
import com.evvaren.frulttree.bean.forum.ForumResponse;
import com.evvaren.frulttree.bean.forum.WishResponse;
import com.evvaren.frulttree.bus.ReplyBus;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.activity.home.MakePostActivity;
import com.evvaren.frulttree.ui.adapter.ForumAdapter;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ForumFragment extends BaseFragment {
    @BindView(R.id.lv_forum)
    RecyclerView lvForum;
    @BindView(R.id.smart_forum)
    SmartRefreshLayout smartForum;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    Unbinder unbinder;
    ForumAdapter adapter;
    /**
     * 1-based number of the page most recently requested; a failed request rolls it back.
     */
    private int current = 1;
    private int size = 15;

    List<WishResponse> list = new ArrayList<>();

    @Override
    protected void initView(View view) {

        RefreshUtils.initList(getActivity(), lvForum);
        smartForum.setOnRefreshLoadMoreListener(this);
        adapter = new ForumAdapter();
        lvForum.setAdapter(adapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_forum;
    }

    @OnClick(R.id.tv_publish)
    public void onViewClicked() {
        openActivity(MakePostActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting before the reload means the list restarts from the first page each time the
        // fragment resumes.
        current = 1;
        getWith();
    }

    @Override
    public void initData() {
        // Reload the first page whenever a reply is posted
        Disposable disposable = RxBus.getDefault().toFlowable(ReplyBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> {
                    current = 1;
                    getWith();
                });
        // Adding the subscription to compositeDisposable gives it an owner in the fragment instead
        // of leaving it unreferenced.
        compositeDisposable.add(disposable);
    }

    private void getWith() {
        showProgress();
        ForumAPI.wishList(current, size, new BaseUICallBack<ForumResponse>(ForumResponse.class) {
            @Override
            public void success(ForumResponse response) {
                // A null payload leaves the list as it was and does not change the no-more-data
                // state.
                if (response.getData() == null) {
                    return;
                }
                if (current == 1) {
                    adapter.setNewData(response.getData());
                } else {
                    // An empty later page marks the end of the list, so the footer stops offering
                    // load-more.
                    if (current != 1 && response.getData().size() == 0) {
                        smartForum.setNoMoreData(true);
                    }
                    adapter.addData(response.getData());
                }

            }

            @Override
            public void onRequestFail(Object data) {
                super.onRequestFail(data);
                // Undoing the increment makes the next load-more ask for the same page again. For
                // example, a failure on page 3 moves current back to 2, and the next pull requests
                // page 3 once more.
                if (current > 1) {
                    current--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
                smartForum.finishLoadMore();
                smartForum.finishRefresh();
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter is incremented before the request, so a successful result is appended as
        // that page; onRequestFail reverts it.
        current++;
        getWith();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        current = 1;
        getWith();
    }
}
