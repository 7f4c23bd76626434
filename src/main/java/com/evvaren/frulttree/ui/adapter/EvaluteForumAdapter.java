/*
 * Renders one comment thread per row: the top-level comment with author, time and content, and
 * below it a reply block built by hand inside a LinearLayout. Reply and praise taps on the
 * top-level comment go to the RelayClickLintener set on the adapter. The reply block shows up to
 * three replies. When a fourth exists, a summary line gives the total count and opens
 * ReplyActivity with the whole thread.
 */
package com.evvaren.frulttree.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.forum.ForumEvalute;
import com.evvaren.frulttree.bean.forum.WishBean;
import com.evvaren.frulttree.ui.activity.home.ReplyActivity;
import com.evvaren.frulttree.utils.DateUtils;
import com.evvaren.frulttree.utils.GlideUtils;
import com.evvaren.frulttree.utils.MyUtils;
import com.evvaren.frulttree.widget.ShapeImageView;

import java.util.List;

/**
 * 评论列表
 */
public class EvaluteForumAdapter extends BaseQuickAdapter {

    /**
     * Must be set through setReplyListener before the reply or praise buttons are tapped, since
     * the click lambdas call it directly.
     */
    public RelayClickLintener replyListener;

    public EvaluteForumAdapter() {
        super(R.layout.adapter_forum_evalute);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ForumEvalute forumEvalute = (ForumEvalute) item;
        WishBean oneLevel = forumEvalute.getOneLevel();

        ShapeImageView head = helper.getView(R.id.tv_evalute_head);
        // Without user info the avatar and nickname are cleared, so a recycled view shows nothing
        // stale.
        if(oneLevel.getUserInfo()!=null){
            GlideUtils.loadCricle(mContext, head, oneLevel.getUserInfo().getHeadImg());
            helper.setText(R.id.tv_evalute_username, oneLevel.getUserInfo().getNickName());
        } else {
            GlideUtils.loadCricle(mContext, head, null);
            helper.setText(R.id.tv_evalute_username, "");
        }

        helper.setText(R.id.tv_evalute_time, DateUtils.getYMDHM(oneLevel.getPublishTime()));
        helper.setText(R.id.tv_evalute_content, oneLevel.getContent());

        LinearLayout linearLayout = helper.getView(R.id.ll_evalute_evalute);
        // Both callbacks receive the top-level WishBean, not the ForumEvalute wrapper.
        helper.setOnClickListener(R.id.tv_item_praise_evalute, v -> replyListener.reply(oneLevel));
        helper.setOnClickListener(R.id.tv_item_praise_count, v -> replyListener.praise(oneLevel));

        addevalute(linearLayout, forumEvalute);
    }

    private void addevalute(LinearLayout linearLayout, ForumEvalute evalute) {
        // Clearing first is needed because row views are recycled; without it, replies from a
        // previously bound comment would stay appended.
        linearLayout.removeAllViews();
        List<WishBean> twoLevel = evalute.getTwoLevel();
        // Null or empty reply lists hide the block, so no empty gap is left under the comment.
        if (twoLevel == null || twoLevel.size() == 0) {
            linearLayout.setVisibility(View.GONE);
            return;
        }
        linearLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < twoLevel.size(); i++) {
            // Indexes 0 to 2 each get a reply line, and index 3 adds the summary line and breaks,
            // so at most four child views exist. With 5 replies, that is three reply lines plus a
            // summary showing 5.
            if (i < 3) {
                View view = mLayoutInflater.inflate(R.layout.item_evalute_reply, linearLayout, false);
                TextView name = view.findViewById(R.id.tv_reply_name);
                TextView content = view.findViewById(R.id.tv_reply_content);
                // A reply without user info gets an empty name instead of a nickname followed by
                // the separator.
                if(twoLevel.get(i).getUserInfo()==null){
                    name.setText("");
                } else  {
                    name.setText(twoLevel.get(i).getUserInfo().getNickName() + "：");
                }
                content.setText(twoLevel.get(i).getContent());
                linearLayout.addView(view);
            } else {
                View view = mLayoutInflater.inflate(R.layout.item_evalute_more, linearLayout, false);
                TextView content = view.findViewById(R.id.tv_reply_more);
                content.setText(String.format("共%s条回复>", twoLevel.size()));
                // Passes the whole ForumEvalute, top-level comment and all replies, to
                // ReplyActivity.
                view.setOnClickListener(v -> MyUtils.openActivity(mContext, ReplyActivity.class, evalute));
                linearLayout.addView(view);
                break;
            }
        }
    }

    public void setReplyListener(RelayClickLintener replyListener) {
        this.replyListener = replyListener;
    }


    /**
     * Callback for the top-level comment's reply and praise buttons.
     */
    public interface RelayClickLintener {
        void reply(WishBean wishBean);

        void praise(WishBean wishBean);
    }
}
