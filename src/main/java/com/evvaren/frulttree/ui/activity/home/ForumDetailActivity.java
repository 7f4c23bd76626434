/*
 * Shows one forum wish in full: title, time, text, images, like state and a reply-count badge,
 * with a paged reply list under it that supports pull-to-refresh and load-more. getDetail fills
 * the header from the WishResponse in the intent and reloads page 1 through evalute. evalute
 * shares the current page counter with onRefresh and onLoadMore. A ReplyBus event raises the local
 * reply count and redraws the screen. The full reply list, opened for a result, can return
 * RESULT_OK to reload the replies and flip the like state.
 */
package com.evvaren.frulttree.ui.activity.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.evvaren.frulttree.utils.DateUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.utils.RxBus;
import com.evvaren.frulttree.widget.PopupShare;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class ForumDetailActivity extends BaseActivity implements PopupShare.MyClickListener, EvaluteForumAdapter.RelayClickLintener {


    /**
     * The wish being shown, read from the intent in initView; the count and like changes made on
     * this screen are written back into its getWish().
     */
    WishResponse response;
    @BindView(R.id.tv_forum_title)
    TextView tvForumTitle;
    @BindView(R.id.tv_forum_time)
    TextView tvForumTime;
    @BindView(R.id.tv_forum_content)
    TextView tvForumContent;
    @BindView(R.id.ll_forum_img)
    LinearLayout llForumImg;
    @BindView(R.id.lv_forum_evalute)
    RecyclerView lvForumEvalute;
    @BindView(R.id.smart_forum_detail)
    SmartRefreshLayout smartForumDetail;
    @BindView(R.id.tv_input_evalute)
    TextView tvInputEvalute;
    @BindView(R.id.iv_forum_evalute)
    ImageView ivForumEvalute;
    @BindView(R.id.iv_forum_praise)
    ImageView ivForumPraise;
    @BindView(R.id.ic_forum_share)
    ImageView icForumShare;

    /**
     * One-based page for evalute: page 1 replaces the adapter data and higher pages append to it.
     */
    private int current = 1;

    private EvaluteForumAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_forum_detail;
    }

    private PopupShare popupShare;


    @Override
    public void initView() {
        response = getIntent().getParcelableExtra("");
        setCenterTitle("详情内容");
        // The header enables pull-to-refresh, which onRefresh answers; the same listener also
        // handles pull-up for the next page.
        smartForumDetail.setRefreshHeader(new ClassicsHeader(this));
        MyUtils.pull(smartForumDetail, this, 55);
        smartForumDetail.setOnRefreshLoadMoreListener(this);
        RefreshUtils.initList(this, lvForumEvalute);
        lvForumEvalute.setFocusable(false);
        adapter = new EvaluteForumAdapter();
        adapter.setReplyListener(this);
        lvForumEvalute.setAdapter(adapter);
        popupShare = new PopupShare(this);
        popupShare.setMyClickListener(this);
        // getDetail also starts the first reply load, so initView makes no separate evalute call.
        getDetail();
    }

    @Override
    public void initData() {
        // On a new reply the count is raised by one locally instead of refetching the wish, then
        // getDetail redraws the header with it and reloads page 1 itself.
        Disposable disposable = RxBus.getDefault().toFlowable(ReplyBus.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(replyBus -> {
                    current = 1;
                    evalute();
                    response.getWish().setCountReply(response.getWish().getCountReply() + 1);
                    getDetail();
                });
        compositeDisposable.add(disposable);

    }

    /**
     * Redraws the header from the current wish and can run repeatedly: it rebuilds the image list
     * and resets paging each time.
     */
    private void getDetail() {
        WishBean wish = response.getWish();

        tvForumTitle.setText(wish.getTitle());
        tvForumTime.setText(DateUtils.getYMDHM(wish.getPublishTime()));
        tvForumContent.setText(wish.getContent());
        // Hides the text view when the body is empty, so no blank gap is left.
        tvForumContent.setVisibility(TextUtils.isEmpty(wish.getContent()) ? View.GONE : View.VISIBLE);
        praise = wish.getIsLick() != 0;
        ivForumPraise.setImageResource(praise ? R.mipmap.ic_big_praise_pre : R.mipmap.ic_big_praise);

        QBadgeView badge = new QBadgeView(this);
        // The badge shows the count followed by a space; for example, 12 replies shows "12 ".
        badge.bindTarget(ivForumEvalute).setBadgeTextSize(9, true)
                .setBadgeText(wish.getCountReply() + " ");


        loadImg();
        current = 1;
        evalute();

    }

    /**
     * Splits the wish's photo field into names and adds one ImageView per name. Each view is added
     * right away and sized only when Glide delivers its drawable, so the images keep the list's
     * order whatever order they load in.
     */
    private void loadImg() {
        List<String> images = MyUtils.getListStringSplitValue(response.getWish().getPhoto());
        // getDetail runs again after each reply, so drop the images added last time
        llForumImg.removeAllViews();
        // The container is switched to visible when there is at least one image; with none, it
        // keeps whatever visibility it already had.
        if (images != null && images.size() > 0) {
            llForumImg.setVisibility(View.VISIBLE);
        }
        for (String photo : images) {
            ImageView imageView = new ImageView(this);
            Glide.with(this).load("http://assets.example/fruit/" + photo).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {


                    // Width is the screen width minus 32dp, and height keeps the image's aspect
                    // ratio. For example, on a 1080px screen where 32dp is 96px, the width is 984,
                    // and an 800x600 image becomes 984 x 738 (600 * 984 / 800).
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                    int with = MyUtils.getScreenWith(ForumDetailActivity.this) - MyUtils.dip2px(ForumDetailActivity.this, 32);
                    params.width = with;
                    params.height = resource.getIntrinsicHeight() * with / resource.getIntrinsicWidth();
                    params.setMargins(0, 0, 0, MyUtils.dip2px(ForumDetailActivity.this, 8));
                    imageView.setLayoutParams(params);
                    imageView.setImageDrawable(resource);
                }
            });
            llForumImg.addView(imageView);
        }
    }

    /**
     * Request code for the full reply list, matched in onActivityResult.
     */
    private final int REQUEST_CODE = 100;

    @OnClick({R.id.tv_input_evalute, R.id.iv_forum_evalute, R.id.ic_forum_share, R.id.iv_forum_praise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_input_evalute:
                ReplyFragment fragment = new ReplyFragment();
                Bundle bundle = new Bundle();
                bundle.putString("", "写评论...");
                fragment.setArguments(bundle);
                bundle.putInt("wishId", response.getWish().getId());
                fragment.show(getFragmentManager(), "reply");
                break;
            case R.id.iv_forum_evalute:
                // Opens the full reply list with the same WishResponse, for a result, so changes
                // made there can be applied here.
                Intent intent = new Intent(this, EvaluteListActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("", response);
                intent.putExtras(bundle2);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.ic_forum_share:
                popupShare.showPopupWindow();
                break;
            case R.id.iv_forum_praise:
                praise();
                break;
        }
    }

    @Override
    public void share(SHARE_MEDIA media) {
        // Builds the same web share item as the full-list screen (app name, logo) and sends it to
        // the platform chosen in the popup.
        UMWeb musicWeb = new UMWeb("https://share.example/app");
        musicWeb.setTitle(getString(R.string.app_name));//标题
        musicWeb.setThumb(new UMImage(this, R.mipmap.logo));  //缩略图
        musicWeb.setDescription(getString(R.string.app_name));//描述

        new ShareAction(this).setPlatform(media).withMedia(musicWeb).setCallback(shareListener).share();

    }


    //点赞
    private boolean praise;

    /**
     * Uses the like endpoint as a toggle. On success it shows the server message and flips the
     * flag, isLick and the icon together. onFinish closes the progress dialog either way.
     */
    private void praise() {
        showProgress();
        ForumAPI.fabulousWish(response.getWish().getId(), new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse baseResponse) {

                mToast(baseResponse.getMsg());
                praise = !praise;
                response.getWish().setIsLick(praise ? 1 : 0);
                ivForumPraise.setImageResource(praise ? R.mipmap.ic_big_praise_pre : R.mipmap.ic_big_praise);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }
        });
    }

    /**
     * Fetches page current of the replies; the callbacks read current when they run, so onRefresh
     * and onLoadMore set it first.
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
                // A missing or empty page leaves the adapter as it is.
                if (response.getData() != null && response.getData().size() != 0) {
                    if (current == 1) {
                        adapter.setNewData(response.getData());
                    } else {
                        if (current != 1 && response.getData().size() == 0) {
                            smartForumDetail.setNoMoreData(true);
                        }
                        adapter.addData(response.getData());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both finish calls are made because the request may have come from either a
                // refresh or a load-more.
                smartForumDetail.finishLoadMore();
                smartForumDetail.finishRefresh();
            }
        });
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

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        current = 1;
        evalute();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        current++;
        evalute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            current = 1;
            evalute();
            praise = !praise;
            response.getWish().setIsLick(praise ? 1 : 0);
            ivForumPraise.setImageResource(praise ? R.mipmap.ic_big_praise_pre : R.mipmap.ic_big_praise);
        }
    }
}
