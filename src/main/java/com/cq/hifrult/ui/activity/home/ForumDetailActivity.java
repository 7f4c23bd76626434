/*
 * Shows one forum post passed in through the intent, with its title, time, text, photos, like
 * state and reply-count badge, and a paged list of replies below it. getDetail redraws the header
 * from the shared response object and restarts the reply list at page 1 through evalute.
 * Pull-to-refresh, load-more, a ReplyBus event and the return from the comment list screen all
 * reset or advance the shared current page before calling evalute. Likes go through praise, which
 * flips the local flag and the post's isLick only after the server call succeeds. New replies are
 * written in ReplyFragment dialogs opened from the input box or from a reply row.
 */
package com.cq.hifrult.ui.activity.home;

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
import com.cq.hifrult.R;
import com.cq.hifrult.api.ForumAPI;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.BaseResponse;
import com.cq.hifrult.bean.forum.ForumEvaluteResponse;
import com.cq.hifrult.bean.forum.WishBean;
import com.cq.hifrult.bean.forum.WishResponse;
import com.cq.hifrult.bus.ReplyBus;
import com.cq.hifrult.manage.BaseUICallBack;
import com.cq.hifrult.ui.adapter.EvaluteForumAdapter;
import com.cq.hifrult.ui.fragment.goods.ReplyFragment;
import com.cq.hifrult.utils.DateUtils;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
import com.cq.hifrult.utils.RxBus;
import com.cq.hifrult.widget.PopupShare;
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

/**
 * Function:帖子详情
 *
 */
public class ForumDetailActivity extends BaseActivity implements PopupShare.MyClickListener, EvaluteForumAdapter.RelayClickLintener {
    /**
     * The post for the whole screen: getDetail reads it, the bus handler and the like handlers
     * write the reply count and isLick back into it, and it is handed whole to the comment list
     * screen.
     */
    WishResponse response;
    @BindView(R.id.tv_forum_title)
    TextView tvForumTitle;
    @BindView(R.id.tv_forum_time)
    TextView tvForumTime;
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
    @BindView(R.id.tv_forum_content)
    TextView tvForumContent;
    @BindView(R.id.ll_forum_img)
    LinearLayout llForumImg;
    /**
     * One-based reply page; evalute replaces the adapter data when this is 1 and appends when it
     * is higher.
     */
    private int current = 1;
    private EvaluteForumAdapter adapter;
    private PopupShare popupShare;
    /**
     * Mirrors the post's isLick as a boolean and always matches the icon shown in ivForumPraise.
     */
    private boolean praise;
    /**
     * Request code for the comment list screen, checked again in onActivityResult.
     */
    private final int RESULT_CODE = 100;

    @Override
    protected int getLayout() {
        return R.layout.activity_forum_detail;
    }

    @Override
    public void initView() {
        // Reads the post under the same extra key that onViewClicked uses when it opens the
        // comment list; every later method dereferences response, so this must come before
        // getDetail.
        response = getIntent().getParcelableExtra("");
        setCenterTitle("详情内容");
        smartForumDetail.setRefreshHeader(new ClassicsHeader(this));
        MyUtils.pull(smartForumDetail, this,55);
        RefreshUtils.initList(this, lvForumEvalute);
        lvForumEvalute.setFocusable(false);
        adapter = new EvaluteForumAdapter();
        // The adapter reports taps on a reply row back through reply(WishBean) and
        // praise(WishBean).
        adapter.setReplyListener(this);
        lvForumEvalute.setAdapter(adapter);
        popupShare = new PopupShare(this);
        // The share popup calls back share(SHARE_MEDIA) with the platform the user picked.
        popupShare.setMyClickListener(this);
        getDetail();
    }

    @Override
    public void initData() {
        // Observed on the main thread because the handler touches views. Each ReplyBus event bumps
        // the local reply count before getDetail, so the redrawn badge shows it: a count of 4
        // becomes "5 ". getDetail also sets page 1 and calls evalute, so one event sends two
        // reply-list requests.
        Disposable disposable = RxBus.getDefault()
                .toFlowable(ReplyBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> {
                    current = 1;
                    evalute();
                    response.getWish().setCountReply(response.getWish().getCountReply() + 1);
                    getDetail();
                });
        // Kept in the inherited compositeDisposable with the activity's other subscriptions.
        compositeDisposable.add(disposable);
    }


    /**
     * Redraws the whole header from response, so it can be called again after the post object
     * changes.
     */
    private void getDetail() {
        WishBean bean = response.getWish();
        tvForumTitle.setText(bean.getTitle());
        tvForumTime.setText(DateUtils.getYMDHM(bean.getPublishTime()));
        tvForumContent.setText(bean.getContent());
        // A null or empty body hides the content view instead of leaving a blank gap.
        tvForumContent.setVisibility(TextUtils.isEmpty(bean.getContent()) ? View.GONE : View.VISIBLE);
        // Any non-zero isLick counts as liked.
        praise = bean.getIsLick() != 0;
        ivForumPraise.setImageResource(praise ? R.mipmap.ic_big_praise_pre : R.mipmap.ic_big_praise);
        // A new badge view is bound to the comment icon on each call; its text is the reply count
        // followed by a space.
        new QBadgeView(this)
                .bindTarget(ivForumEvalute)
                .setBadgeTextSize(9, true)
                .setBadgeText(bean.getCountReply() + " ");
        // loadImg clears the image container before adding image views, so a second getDetail call
        // shows the pictures only once.
        loadImg();
        // Page 1 makes evalute replace the reply list rather than append to it.
        current = 1;
        evalute();
    }

    private void loadImg() {
        // The photo field is split into image names; a null or empty result returns early and
        // leaves the container's visibility and children as they were.
        List<String> list = MyUtils.getListStringSplitValue(response.getWish().getPhoto());
        if ((list == null) || (list.size() == 0)) {
            return;
        }
        //有图片
        llForumImg.setVisibility(View.VISIBLE);
        llForumImg.removeAllViews();
        for (String url : list) {
            // Each ImageView is added at once, so the images keep list order, but it gets its size
            // and drawable only when Glide delivers the resource.
            ImageView imageView = new ImageView(this);
            Glide.with(this).load("http://fruit-images.example/image/" + url)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            //可以操作获得的资源
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                            // The width is the screen width less 32dp: on a 1080 px screen at
                            // density 3 that is 1080 − 96 = 984 px.
                            params.width = (MyUtils.getScreenWith(ForumDetailActivity.this) - MyUtils.dip2px(ForumDetailActivity.this, 32));
                            int currentIvWidth = params.width;
                            int realImgWidth = resource.getIntrinsicWidth();
                            int realImgHeight = resource.getIntrinsicHeight();
                            // The height keeps the picture's aspect ratio in integer pixels: with
                            // a width of 984 and an 800×600 image, 984 × 600 / 800 = 738.
                            int newIvHeight = (currentIvWidth * realImgHeight / realImgWidth);
                            params.height = newIvHeight;
                            // An 8dp bottom margin separates the stacked images.
                            params.setMargins(0, 0, 0, MyUtils.dip2px(ForumDetailActivity.this, 8));
                            imageView.setLayoutParams(params);
                            imageView.setImageDrawable(resource);
                        }
                    });
            llForumImg.addView(imageView);
        }
    }

    @OnClick({R.id.tv_input_evalute, R.id.iv_forum_evalute, R.id.iv_forum_praise, R.id.ic_forum_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_input_evalute:
                //输入评论
                ReplyFragment replyFragment = new ReplyFragment();
                Bundle bundle = new Bundle();
                // The hint text goes in under the fragment's own argument key; wishId tells the
                // dialog which post the comment belongs to.
                bundle.putString("", "写评论...");
                replyFragment.setArguments(bundle);
                bundle.putInt("wishId", response.getWish().getId());
                replyFragment.show(getFragmentManager(), "reply");
                break;
            case R.id.iv_forum_evalute:
                //评论列表
                Intent intent = new Intent(this, EvaluteListActivity.class);
                Bundle bundle2 = new Bundle();
                // The list screen gets the full post including its like state; its result comes
                // back to onActivityResult under RESULT_CODE.
                bundle2.putParcelable("", response);
                intent.putExtras(bundle2);
                startActivityForResult(intent, RESULT_CODE);
                break;
            case R.id.iv_forum_praise:
                //点赞
                praise();
                break;
            case R.id.ic_forum_share:
                //分享
                popupShare.showPopupWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public void share(SHARE_MEDIA share_media) {
        // Every share sends the same web card, titled and described with the app name and shown
        // with the launcher icon; none of it depends on this post. shareListener comes from
        // BaseActivity.
        UMWeb web = new UMWeb("https://www.pgyer.com/gTCP");
        web.setTitle(getString(R.string.app_name));//标题
        web.setThumb(new UMImage(this, R.mipmap.ic_launcher));  //缩略图
        web.setDescription(getString(R.string.app_name));//描述
        new ShareAction(this)
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Function:点赞
     *
     */
    private void praise() {
        // The progress shown here is hidden in onFinish.
        showProgress();
        // Only the post id is sent, so each successful call acts as a toggle: isLick 0 gives
        // praise false, then after success praise is true, isLick becomes 1 and the filled icon is
        // shown.
        ForumAPI.fabulousWish(response.getWish().getId(), new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse res) {
                mToast(res.getMsg());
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
     * Function:评论列表
     *
     */
    private void evalute() {
        // Requests the page in current. A null or empty page returns at once, leaving both the
        // list and the no-more-data state untouched.
        ForumAPI.wishReplyList(response.getWish().getId(), current, new BaseUICallBack<ForumEvaluteResponse>(ForumEvaluteResponse.class) {
            @Override
            public void success(ForumEvaluteResponse res) {
                if ((res.getData() == null) || (res.getData().size() == 0)) {
                    return;
                }
                if (current == 1) {
                    adapter.setNewData(res.getData());
                } else {
                    if ((current != 1) && (res.getData().size() == 0)) {
                        smartForumDetail.setNoMoreData(true);
                    }
                    adapter.addData(res.getData());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both calls are made because the same request serves pull-to-refresh and
                // load-more, and only the indicator that is running needs stopping.
                smartForumDetail.finishLoadMore();
                smartForumDetail.finishRefresh();
            }
        });
    }

    @Override
    public void reply(WishBean bean) {
        // A row with no user info has no nickname for the hint, so no dialog opens for it.
        if (bean.getUserInfo() == null) {
            return;
        }
        ReplyFragment replyFragment = new ReplyFragment();
        Bundle bundle = new Bundle();
        // wishId names the post and replyWishId names the reply being answered.
        bundle.putInt("wishId", bean.getWishId());
        bundle.putInt("replyWishId", bean.getId());
        bundle.putString("", "回复@" + bean.getUserInfo().getNickName());
        replyFragment.setArguments(bundle);
        replyFragment.show(getFragmentManager(), "reply");
    }

    /**
     * Likes on single replies have no effect on this screen.
     */
    @Override
    public void praise(WishBean bean) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Refresh always restarts at page 1, so the list is replaced.
        current = 1;
        evalute();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // Moves to the next page; evalute appends its rows because current is now above 1.
        current += 1;
        evalute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK from the comment list request: it reloads replies from page 1 and
        // flips the local like flag, isLick and the icon together.
        if ((resultCode == RESULT_OK) && (requestCode == RESULT_CODE)) {
            current = 1;
            evalute();
            //点赞信息改变
            praise = !praise;
            response.getWish().setIsLick(praise ? 1 : 0);
            ivForumPraise.setImageResource(praise ? R.mipmap.ic_big_praise_pre : R.mipmap.ic_big_praise);
        }
    }
}
