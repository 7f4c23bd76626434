/*
 * Binds ForumEvalute comments into rows that show the top-level comment and a short list of its
 * replies. convert fills the avatar, name, time and text from the first-level WishBean, then
 * addevalute rebuilds the reply area from the second-level list. Praise and reply taps go out
 * through the RelayClickLintener set by the host. Tapping the "more" entry opens ReplyActivity
 * with the whole comment.
 */
package com.cq.hifrult.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cq.hifrult.R;
import com.cq.hifrult.bean.forum.ForumEvalute;
import com.cq.hifrult.bean.forum.WishBean;
import com.cq.hifrult.ui.activity.home.ReplyActivity;
import com.cq.hifrult.utils.DateUtils;
import com.cq.hifrult.utils.GlideUtils;
import com.cq.hifrult.utils.MyUtils;
import com.cq.hifrult.widget.ShapeImageView;

import java.util.List;


public class EvaluteForumAdapter extends BaseQuickAdapter {

    /**
     * Must be set through setReplyListener before any row is tapped, because the click lambdas
     * call it without a null check.
     */
    public RelayClickLintener replyListener;


    public EvaluteForumAdapter() {
        super(R.layout.adapter_forum_evalute);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        ForumEvalute evalute = (ForumEvalute) item;
        WishBean oneLevel = evalute.getOneLevel();
        ShapeImageView view = holder.getView(R.id.tv_evalute_head);
        // With no user info, the avatar and name are cleared so a recycled view shows nothing stale.
        if (oneLevel.getUserInfo() != null) {
            GlideUtils.loadCricle(mContext, view, oneLevel.getUserInfo().getHeadImg());
            holder.setText(R.id.tv_evalute_username, oneLevel.getUserInfo().getNickName());
        } else {
            GlideUtils.loadCricle(mContext, view, null);
            holder.setText(R.id.tv_evalute_username, "");
        }
        holder.setText(R.id.tv_evalute_time, DateUtils.getYMDHM(oneLevel.getPublishTime()));
        holder.setText(R.id.tv_evalute_content, oneLevel.getContent());
        LinearLayout layout = holder.getView(R.id.ll_evalute_evalute);
        // The reply area is rebuilt after the click handlers are set, on every bind.
        holder.setOnClickListener(R.id.tv_item_praise_evalute, v -> replyListener.reply(oneLevel));
        holder.setOnClickListener(R.id.tv_item_praise_count, v -> replyListener.praise(oneLevel));
        addevalute(layout,evalute);
    }

    private void addevalute(LinearLayout layout, ForumEvalute evalute) {
        // The container is reused by recycled rows, so earlier reply views are cleared before new
        // ones are added.
        layout.removeAllViews();
        List<WishBean> lstChat = evalute.getTwoLevel();
         // A null or empty reply list hides the whole container and adds nothing.
         if (lstChat==null|| lstChat.size() == 0) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        // Show at most three replies, then a "more" entry opening the full list
        for (int j = 0; j < lstChat.size(); j++) {
            // With five replies, indexes 0 to 2 add reply rows, then index 3 adds one "more" row
            // showing the total of 5 and the loop breaks; exactly three replies add no "more" row.
            if (j < 3) {
                View child = mLayoutInflater.inflate(R.layout.item_evalute_reply, layout,
                        false);
                TextView tvName = (TextView) child.findViewById(R.id.tv_reply_name);
                TextView tvValue = (TextView) child.findViewById(R.id.tv_reply_content);
                // A reply without user info gets an empty name instead of a crash.
                if (lstChat.get(j).getUserInfo()==null){
                    tvName.setText("");
                }else {
                    // The nickname is followed by a full-width colon before the reply text.
                    tvName.setText(lstChat.get(j).getUserInfo().getNickName() + "：");
                }
                tvValue.setText(lstChat.get(j).getContent());
                layout.addView(child);
            } else {
                View child = mLayoutInflater.inflate(R.layout.item_evalute_more, layout,
                        false);
                TextView tvName = (TextView) child.findViewById(R.id.tv_reply_more);
                tvName.setText(String.format("共%s条回复>", lstChat.size()));
                // The whole comment, not only its replies, is handed to ReplyActivity.
                child.setOnClickListener(v -> MyUtils.openActivity(mContext, ReplyActivity.class, evalute));
                layout.addView(child);
                break;
            }
        }
    }

    public void setReplyListener(RelayClickLintener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * Lets the host handle praise and reply actions on a first-level comment.
     */
    public interface RelayClickLintener {
        void praise(WishBean evalute);

        void reply(WishBean evalute);
    }

}
