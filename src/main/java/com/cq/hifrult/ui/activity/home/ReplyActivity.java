/*
 * Shows one comment together with all of its replies. initData reads a ForumEvalute from the
 * launching intent and fills the header with the first-level comment's author, time and content.
 * It then lists the second-level replies through ReplyAdapter. Tapping the reply bar opens a
 * ReplyFragment.
 */
package com.cq.hifrult.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cq.hifrult.R;
import com.cq.hifrult.base.BaseActivity;
import com.cq.hifrult.bean.forum.ForumEvalute;
import com.cq.hifrult.ui.adapter.ReplyAdapter;
import com.cq.hifrult.ui.fragment.goods.ReplyFragment;
import com.cq.hifrult.utils.DateUtils;
import com.cq.hifrult.utils.GlideUtils;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.utils.RefreshUtils;
import com.cq.hifrult.widget.ShapeImageView;

/**
 * 全部回复
 */

public class ReplyActivity extends BaseActivity {
    @BindView(R.id.lv_reply)
    RecyclerView lvReply;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.tv_evalute_head)
    ShapeImageView tvEvaluteHead;
    @BindView(R.id.tv_evalute_username)
    TextView tvEvaluteUsername;
    @BindView(R.id.tv_evalute_time)
    TextView tvEvaluteTime;
    @BindView(R.id.tv_evalute_content)
    TextView tvEvaluteContent;
    @BindView(R.id.et_reply_evalute)
    TextView etReplyEvalute;
    @BindView(R.id.tv_reply_commit)
    TextView tvReplyCommit;

    /**
     * Set once in initData from the intent; the launching code must store it under the same key
     * read there.
     */
    ForumEvalute evalute;

    @Override
    public void initView() {
        setCenterTitle("全部回复");
        RefreshUtils.initList(this, lvReply, 0, R.color.white);
        MyUtils.pull(getRootView(), this);
    }

    @Override
    public void initData() {
        // If the extra is absent, evalute is null and the next line throws a NullPointerException.
        evalute = getIntent().getParcelableExtra("");
        // When user info is null, the avatar and name keep their layout defaults, but time and
        // content are still filled.
        if (evalute.getOneLevel().getUserInfo() != null) {
            GlideUtils.loadCricle(this, tvEvaluteHead, evalute.getOneLevel().getUserInfo().getHeadImg());
            tvEvaluteUsername.setText(evalute.getOneLevel().getUserInfo().getNickName());
        }
        tvEvaluteTime.setText(DateUtils.getYMDHM(evalute.getOneLevel().getPublishTime()));
        tvEvaluteContent.setText(evalute.getOneLevel().getContent());
        ReplyAdapter adapter = new ReplyAdapter();
        lvReply.setAdapter(adapter);
        adapter.setNewData(evalute.getTwoLevel());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_reply;
    }

    @OnClick(R.id.ll_reply)
    public void onViewClicked() {
        // Each tap creates a new ReplyFragment and shows it through the platform fragment manager
        // with the tag "reply".
        new ReplyFragment().show(getFragmentManager(), "reply");
    }
}
