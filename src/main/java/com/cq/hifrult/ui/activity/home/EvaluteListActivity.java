/*
 * Shows the paged list of replies to one wish passed in through the launching intent, and lets the
 * user reply, like the wish or share the app. initView reads the wish, wires load-more and the
 * adapter, then loads page 1 through evalute; initData subscribes to ReplyBus events so that a
 * newly posted reply reloads from page 1. The page counter current is shared by load-more, reload
 * and the callback in evalute, which replaces the list on page 1 and appends on later pages. A
 * confirmed like and each reply event set RESULT_OK with the launching intent, so the caller can
 * tell that something changed.
 */
package com.cq.hifrult.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
import com.cq.hifrult.utils.RxBus;
import com.cq.hifrult.widget.PopupShare;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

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
    WishResponse response;
    EvaluteForumAdapter adapter;
    private PopupShare popupShare;
    /**
     * Page number sent to wishReplyList. It starts at 1, load-more raises it, and a reload sets it
     * back to 1.
     */
    private int current = 1;
    /**
     * Local copy of the wish's isLick flag. It is flipped only after the server confirms a like
     * request.
     */
    private boolean praise;

    @Override
    public void initView() {
        // The wish must be present before evalute runs and before the praise flag is read below,
        // because both dereference it without a check.
        response = getIntent().getParcelableExtra("");
        setCenterTitle("全部评价");
        MyUtils.pull(smartTreeEvalute, this, 50);
        smartTreeEvalute.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request so the callback sees a page above 1 and appends instead of
            // replacing.
            current++;
            evalute();
        });
        RefreshUtils.initList(this, lvTreeEvalute);
        popupShare = new PopupShare(this);
        popupShare.setMyClickListener(this);
        adapter = new EvaluteForumAdapter();
        adapter.setReplyListener(this);
        lvTreeEvalute.setAdapter(adapter);
        current = 1;
        evalute();
        // Any nonzero isLick counts as liked.
        praise = (response.getWish().getIsLick() == 0 ? false : true);
        // Liked shows ic_big_praise and not liked shows ic_big_praise_pre; the like callback uses
        // the same mapping.
        ivForumPraise.setImageResource(praise ? R.mipmap.ic_big_praise : R.mipmap.ic_big_praise_pre);
    }

    @Override
    public void initData() {
        // Results are moved to the main thread because accept reaches the adapter and the refresh
        // layout. The subscription goes into compositeDisposable so it can be disposed with the
        // activity's other subscriptions.
        Disposable disposable = RxBus.getDefault().toFlowable(ReplyBus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::accept);
        compositeDisposable.add(disposable);
    }

    /**
     * A ReplyBus event means a reply was posted. The list reloads from page 1, and the result is
     * set so the caller refreshes too.
     */
    private void accept(ReplyBus bus) {
        current = 1;
        evalute();
        setResult(RESULT_OK,getIntent());
    }

    /**
     * Fetches page current of the wish's replies. Non-empty data replaces the adapter contents on
     * page 1 and is appended on later pages; null or empty data leaves the list as it is. For
     * example, after two load-more pulls current is 3 and the results are added below pages 1 and
     * 2.
     */
    private void evalute() {
        ForumAPI.wishReplyList(response.getWish().getId(), current, new BaseUICallBack<ForumEvaluteResponse>(ForumEvaluteResponse.class) {
            @Override
            public void success(ForumEvaluteResponse response) {
                if (response.getData() != null && response.getData().size() != 0) {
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
    protected int getLayout() {
        return R.layout.activity_evalute_list;
    }

    @Override
    public void reply(WishBean bean) {
        // A reply with no user info is skipped, because the prompt below needs the nickname.
        if (bean.getUserInfo()==null) return;
        ReplyFragment fragment = new ReplyFragment();
        Bundle bundle = new Bundle();
        // wishId names the wish and replyWishId the reply being answered, so the fragment posts a
        // nested reply.
        bundle.putInt("wishId", bean.getWishId());
        bundle.putInt("replyWishId", bean.getId());
        bundle.putString("", "回复@" + bean.getUserInfo().getNickName());
        fragment.setArguments(bundle);
        fragment.show(getFragmentManager(), "reply");
    }

    @Override
    public void praise(WishBean bean) {

    }

    @OnClick({R.id.ic_forum_share, R.id.iv_forum_praise, R.id.tv_input_evalute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_forum_share:
                popupShare.showPopupWindow();
                break;
            case R.id.iv_forum_praise:
                praise();
                break;
            case R.id.tv_input_evalute:
                // Opens a top-level comment on the wish, with only wishId set and no replyWishId.
                ReplyFragment fragment = new ReplyFragment();
                Bundle bundle = new Bundle();
                bundle.putString("", "写评论...");
                fragment.setArguments(bundle);
                bundle.putInt("wishId", response.getWish().getId());
                fragment.show(getFragmentManager(), "reply");
                break;
        }
    }


    @Override
    public void share(SHARE_MEDIA share_media) {
        // Builds a web card that uses the app name as title and description and the launcher icon
        // as thumbnail, and shares it to the platform picked in the popup; the result goes to
        // shareListener.
        UMWeb web = new UMWeb("https://app.example/download");
        web.setTitle(getString(R.string.app_name));
        UMImage image = new UMImage(this, R.mipmap.ic_launcher);//资源文件
        web.setThumb(image);
        web.setDescription(getString(R.string.app_name));
        new ShareAction(this).setPlatform(share_media).withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Sends a like request for the wish and shows progress until onFinish. On success it flips
     * praise, swaps the icon, writes the flag back into the wish object and sets RESULT_OK.
     */
    private void praise() {
        showProgress();
        ForumAPI.fabulousWish(response.getWish().getId(), new BaseUICallBack<BaseResponse>(BaseResponse.class) {
            @Override
            public void success(BaseResponse response) {
                praise = !praise;
                ivForumPraise.setImageResource(praise ? R.mipmap.ic_big_praise : R.mipmap.ic_big_praise_pre);
                // The outer class name is needed here because the callback's parameter hides the
                // activity's response field.
                EvaluteListActivity.this.response.getWish().setIsLick(praise ? 1 : 0);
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
