/*
 * Shows the full, paged list of replies to one forum wish, with a bottom bar for writing a reply,
 * toggling the wish's like and sharing. initView reads the WishResponse from the intent and sets
 * up the list. evalute then loads pages into the adapter using the shared current page counter,
 * which onLoadMore advances and a failed request steps back. ReplyBus events reload page 1, and
 * both such an event and a successful like set RESULT_OK for the screen that opened this one.
 */
package com.evvaren.frulttree.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.api.ForumAPI;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.BaseResponse;
import com.evvaren.frulttree.bean.forum.ForumEvaluteResponse;
import com.evvaren.frulttree.bean.forum.WishBean;
import com.evvaren.frulttree.bean.forum.WishResponse;
import com.evvaren.frulttree.bus.ReplyBus;
import com.evvaren.frulttree.manage.BaseUICallBack;
import com.evvaren.frulttree.ui.adapter.EvaluteForumAdapter;
import com.evvaren.frulttree.ui.fragment.goods.ReplyFragment;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.widget.PopupShare;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Serves as the adapter's reply and like listener and as the share popup's click listener, so all
 * of those callbacks come back here.
 */
public class EvaluteListActivity extends BaseActivity implements EvaluteForumAdapter.RelayClickLintener, PopupShare.MyClickListener {

    @BindView(R.id.lv_tree_evalute)
    RecyclerView lvTreeEvalute;
    @BindView(R.id.smart_tree_evalute)
    SmartRefreshLayout smartTreeEvalute;
    @BindView(R.id.tv_input_evalute)
    TextView tvInputEvalute;
    @BindView(R.id.iv_forum_praise)
    ImageView ivForumPraise;
    @BindView(R.id.ic_forum_share)
    ImageView icForumShare;

    /**
     * One-based page of the reply list: when a response arrives on page 1 it replaces the adapter
     * data, and on any higher page it is appended.
     */
    private int current = 1;

    /**
     * The wish shown here, read from the intent in initView; every request and the like state go
     * through its getWish().
     */
    WishResponse response;
    EvaluteForumAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_evalute_list;
    }

    private PopupShare popupShare;


    @Override
    public void initView() {
        // Has to come first, since evalute and the like-state lines below both dereference
        // response.
        response = getIntent().getParcelableExtra("");
        setCenterTitle("全部评价");
        // Sizes the refresh layout; a pull-up loads the next page of replies.
        MyUtils.pull(smartTreeEvalute, this, 50);
        smartTreeEvalute.setOnLoadMoreListener(this);
        RefreshUtils.initList(this, lvTreeEvalute);
        popupShare = new PopupShare(this);
        popupShare.setMyClickListener(this);
        adapter = new EvaluteForumAdapter();
        adapter.setReplyListener(this);
        lvTreeEvalute.setAdapter(adapter);
        // Starts at page 1 so the first response goes through setNewData rather than addData.
        current = 1;
        evalute();

        // A non-zero isLick counts as liked, shown with ic_big_praise_pre as in ForumDetailActivity.
        praise = response.getWish().getIsLick() != 0;
        ivForumPraise.setImageResource(praise ? R.mipmap.ic_big_praise_pre : R.mipmap.ic_big_praise);

    }


    @Override
    public void initData() {
        // Each ReplyBus event reloads page 1 on the main thread, replacing the list instead of
        // appending to it, and marks the result OK so the opener can refresh too.
        Disposable disposable = RxBus.getDefault().toFlowable(ReplyBus.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(replyBus -> {
            current = 1;
            evalute();
            setResult(RESULT_OK, getIntent());
        });
        compositeDisposable.add(disposable);
    }


    /**
     * Fetches page current of the wish's replies; the callbacks read current when they run, so
     * onLoadMore bumps it first. For example, going from page 1 to 2, success sees 2 and appends,
     * while a failure drops it back to 1.
     */
    private void evalute() {
        ForumAPI.wishReplyList(response.getWish().getId(), current, new BaseUICallBack<ForumEvaluteResponse>(ForumEvaluteResponse.class) {
            @Override
            public void onRequestFail(Object data) {
                super.onRequestFail(data);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (current > 1) {
                    current--;
                }
            }

            @Override
            public void success(ForumEvaluteResponse response) {
                // A missing or empty page leaves the adapter unchanged.
                if (response.getData() == null || response.getData().size() == 0) {

                } else {
                    // Page 1 replaces the adapter contents, as after a ReplyBus reload; later
                    // pages are added below.
                    if (current == 1) {
                        adapter.setNewData(response.getData());
                    } else {
                        if (current != 1 && response.getData().size() == 0) {
                            smartTreeEvalute.setNoMoreData(true);
                        }
                        adapter.addData(response.getData());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                smartTreeEvalute.finishLoadMore();
                smartTreeEvalute.finishRefresh();
            }
        });
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        current++;
        evalute();
    }

    @Override
    public void reply(WishBean bean) {
        if (bean.getUserInfo() == null) {
            return;
        }
        ReplyFragment fragment = new ReplyFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("wishId", bean.getWishId());
        bundle.putInt("replyWishId", bean.getId());
        bundle.putString("", "回复@" + bean.getUserInfo().getNickName());
        fragment.setArguments(bundle);
        fragment.show(getFragmentManager(), "reply");
    }


    @Override
    public void praise(WishBean bean) {
        ForumAPI.fabulousWish(bean.getId(), new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse baseResponse) {
                mToast(baseResponse.getMsg());
            }
        });
    }

    @OnClick({R.id.tv_input_evalute, R.id.iv_forum_praise, R.id.ic_forum_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_input_evalute:
                // The write-comment dialog gets only the wish id and a prompt text, with no
                // replyWishId, unlike reply().
                ReplyFragment fragment = new ReplyFragment();

                Bundle bundle = new Bundle();
                bundle.putString("", "写评论...");
                fragment.setArguments(bundle);
                bundle.putInt("wishId", response.getWish().getId());
                fragment.show(getFragmentManager(), "reply");
                break;
            case R.id.iv_forum_praise:
                praise();
                break;
            case R.id.ic_forum_share:
                popupShare.showPopupWindow();
                break;
        }
    }

    @Override
    public void share(SHARE_MEDIA media) {

        UMWeb musicWeb = new UMWeb("https://share.example/app");
        musicWeb.setTitle(getString(R.string.app_name));//标题
        musicWeb.setThumb(new UMImage(this, R.mipmap.logo));  //缩略图
        musicWeb.setDescription(getString(R.string.app_name));//描述

        new ShareAction(this).setPlatform(media).withMedia(musicWeb).setCallback(shareListener).share();

    }

    /**
     * Local like state of the wish, seeded in initView from isLick and flipped after each
     * successful like call.
     */
    private boolean praise;

    /**
     * Uses the like endpoint as a toggle. On success the flag, icon and the wish's isLick flip
     * together, and RESULT_OK tells the opener. The progress dialog closes in onFinish on success
     * or failure.
     */
    private void praise() {
        showProgress();
        ForumAPI.fabulousWish(response.getWish().getId(), new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse baseResponse) {
                praise = !praise;
                ivForumPraise.setImageResource(praise ? R.mipmap.ic_big_praise_pre : R.mipmap.ic_big_praise);
                response.getWish().setIsLick(praise ? 1 : 0);
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }
}
