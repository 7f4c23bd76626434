/*
 * Covers answering comments on the seeded post 1 from three places: the all-replies screen
 * EvaluteListActivity, the detail list with its paging, and ReplyActivity, which lists one
 * comment's second-level replies. Each answer goes through the shared reply dialog. The backend
 * then holds it as a Wish with wishId 1 for the post and a replyWishId naming the comment it
 * answers.
 */
package com.evvaren.frulttree.forum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.activity.home.EvaluteListActivity;
import com.evvaren.frulttree.ui.activity.home.ForumDetailActivity;
import com.evvaren.frulttree.ui.activity.home.ReplyActivity;

import java.util.Collections;

import org.junit.Test;

import standin.backend.Model.Wish;

/** Job 3: all replies of a post, and one comment with its second-level replies, each answered. */
public class ReplyTest extends ForumTest {

    /** The detail of the seeded post 1, whose comment 4 (by user 1) has reply 5. */
    private ForumDetailActivity firstPost() {
        MainActivity main = forumTab(3);
        // Row 2 of the first page is post 1.
        row(list(main, R.id.lv_forum), 2).performClick();
        ForumDetailActivity detail = startNext(ForumDetailActivity.class);
        // Post 1 has a single top-level comment, comment 4.
        waitFor(() -> list(detail, R.id.lv_forum_evalute).getAdapter().getItemCount() == 1);
        return detail;
    }

    @Test
    public void allRepliesAnswersAndLikesACommentAndLikesThePost() {
        ForumDetailActivity detail = firstPost();
        click(detail, R.id.iv_forum_evalute);
        EvaluteListActivity all = startNext(EvaluteListActivity.class);
        RecyclerView list = list(all, R.id.lv_tree_evalute);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // Tapping the comment's reply control opens the dialog addressed to that comment's author.
        row(list, 0).findViewById(R.id.tv_item_praise_evalute).performClick();
        idle();
        Wish reply = reply(all, "回复@果农小王", "不客气");
        assertEquals(1, reply.wishId);
        // replyWishId 4 attaches the answer to the comment, not directly to the post.
        assertEquals(4, reply.replyWishId);
        // The comment's nested list grows to two children: reply 5 and the new answer.
        waitFor(() -> ((LinearLayout) row(list, 0).findViewById(R.id.ll_evalute_evalute)).getChildCount() == 2);
        row(list, 0).findViewById(R.id.tv_item_praise_count).performClick();
        // Index 3 of the backend list holds comment 4.
        waitFor(() -> backend.wishes().get(3).likes.equals(Collections.singleton(1)));

        // user 1 liked post 1 already: the like from here takes it back, and tells the detail
        click(all, R.id.iv_forum_praise);
        waitFor(() -> backend.wishes().get(0).likes.equals(Collections.singleton(3)));
        assertEquals(Activity.RESULT_OK, shadowOf(all).getResultCode());
    }

    @Test
    public void theDetailAndAllRepliesLoadTheNextPageOnAPullUp() {
        // Fifteen comments by user 3 on post 1, with ids 101 to 115, plus seeded comment 4 make
        // 16: one page of 15 and one more.
        for (int id = 101; id <= 115; id++) {
            wish(id, 3, 1, 0, "评论" + id);
        }
        MainActivity main = forumTab(3);
        row(list(main, R.id.lv_forum), 2).performClick();
        ForumDetailActivity detail = startNext(ForumDetailActivity.class);
        RecyclerView replies = list(detail, R.id.lv_forum_evalute);
        waitFor(() -> replies.getAdapter().getItemCount() == 15);
        loadMore(detail.findViewById(R.id.smart_forum_detail));
        // The pull-up brings the 16th comment.
        waitFor(() -> replies.getAdapter().getItemCount() == 16);

        click(detail, R.id.iv_forum_evalute);
        EvaluteListActivity all = startNext(EvaluteListActivity.class);
        RecyclerView list = list(all, R.id.lv_tree_evalute);
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        // The all-replies screen pages the same way under its own refresh layout.
        loadMore(all.findViewById(R.id.smart_tree_evalute));
        waitFor(() -> list.getAdapter().getItemCount() == 16);
    }

    @Test
    public void aCommentsRepliesScreenAnswersWithReplyWishId() {
        // 101 and 102 answer comment 4 and 103 answers reply 5; counting reply 5 itself, comment 4
        // then has 4 replies.
        wish(101, 3, 1, 4, "同问");
        wish(102, 4, 1, 4, "好看");
        wish(103, 2, 1, 5, "哈哈");
        ForumDetailActivity detail = firstPost();
        LinearLayout replies = row(list(detail, R.id.lv_forum_evalute), 0).findViewById(R.id.ll_evalute_evalute);
        // Child 3 of the nested list holds the more link with the total count.
        assertEquals("共4条回复>", text(replies.getChildAt(3), R.id.tv_reply_more));
        replies.getChildAt(3).performClick();
        ReplyActivity comment = startNext(ReplyActivity.class);
        assertEquals("好漂亮！", text(comment, R.id.tv_evalute_content));
        assertEquals(4, list(comment, R.id.lv_reply).getAdapter().getItemCount());

        // The reply bar targets the comment itself, so the hint names the comment's author and
        // replyWishId is 4, not 5.
        click(comment, R.id.ll_reply);
        Wish reply = reply(comment, "回复@果农小王", "谢谢大家");
        assertEquals(1, reply.wishId);
        assertEquals(4, reply.replyWishId);
    }
}
