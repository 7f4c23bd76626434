/*
 * Shows one forum comment (a ForumEvalute from the intent) with its author, time and text, and
 * lists its second-level replies with ReplyAdapter. Tapping ll_reply opens a ReplyFragment dialog
 * set up to reply to that comment. initData fills the header and the list once, and nothing here
 * reloads them afterward.
 */
package com.evvaren.frulttree.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.base.BaseActivity;
import com.evvaren.frulttree.bean.forum.ForumEvalute;
import com.evvaren.frulttree.ui.adapter.ReplyAdapter;
import com.evvaren.frulttree.ui.fragment.goods.ReplyFragment;
import com.evvaren.frulttree.utils.DateUtils;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.utils.RefreshUtils;
import com.evvaren.frulttree.widget.ShapeImageView;

public class ReplyActivity extends BaseActivity {

    @BindView(R.id.lv_reply)
    RecyclerView lvReply;
    @BindView(R.id.tv_evalute_head)
    ShapeImageView tvEvaluteHead;
    @BindView(R.id.tv_evalute_username)
    TextView tvEvaluteUsername;
    @BindView(R.id.tv_evalute_time)
    TextView tvEvaluteTime;
    @BindView(R.id.tv_evalute_content)
    TextView tvEvaluteContent;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    /**
     * The comment read from the intent in initData; onViewClicked reads it again later.
     */
    ForumEvalute evalute;
    @BindView(R.id.et_reply_evalute)
    TextView etReplyEvalute;
    @BindView(R.id.tv_reply_commit)
    TextView tvReplyCommit;

    @Override
    protected int getLayout() {
        return R.layout.activity_reply;
    }

    @Override
    public void initView() {
        setCenterTitle("全部回复");
        RefreshUtils.initList(this, lvReply, 0, R.color.white);
        MyUtils.pull(getRootView(), this);
    }

    @Override
    public void initData() {
        evalute = getIntent().getParcelableExtra("");

        // Author info can be missing. Then the avatar and name keep their layout defaults, while
        // time and text are still filled in.
        if (evalute.getOneLevel().getUserInfo() != null) {
            GlideUtils.loadCricle(this, tvEvaluteHead, evalute.getOneLevel().getUserInfo().getHeadImg());
            tvEvaluteUsername.setText(evalute.getOneLevel().getUserInfo().getNickName());
        }

        // publishTime is formatted with DateUtils.getYMDHM for display.
        tvEvaluteTime.setText(DateUtils.getYMDHM(evalute.getOneLevel().getPublishTime()));
        tvEvaluteContent.setText(evalute.getOneLevel().getContent());

        ReplyAdapter replyAdapter = new ReplyAdapter();
        lvReply.setAdapter(replyAdapter);
        // setNewData fills the adapter with the comment's second-level replies.
        replyAdapter.setNewData(evalute.getTwoLevel());
    }

    @OnClick(R.id.ll_reply)
    public void onViewClicked() {
        // Opens the reply dialog for the comment, as ForumDetailActivity.reply does. Nothing here
        // adds the new reply to the list.
        if (evalute.getOneLevel().getUserInfo() == null) {
            return;
        }
        ReplyFragment fragment = new ReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("wishId", evalute.getOneLevel().getWishId());
        // wishId is the comment's getWishId and replyWishId is the comment's own id, so the dialog
        // knows which post and which comment the reply belongs to.
        bundle.putInt("replyWishId", evalute.getOneLevel().getId());
        bundle.putString("", "回复@" + evalute.getOneLevel().getUserInfo().getNickName());
        fragment.setArguments(bundle);
        fragment.show(getFragmentManager(), "reply");
    }
}
