/*
 * Opens a post's ForumDetailActivity from a row of the forum tab and checks its title, body, image
 * strip and reply list. It then covers liking, sharing and replying through the shared reply
 * dialog. Likes are checked both on the praise icon, read back by the resource id its drawable
 * came from, and on the likes set the backend holds for the wish.
 */
package com.evvaren.frulttree.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.activity.home.ForumDetailActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Model.Wish;

/** Job 2: a post's detail, opened from its row on the forum tab. */
public class ForumDetailTest extends ForumTest {

    /**
     * forumTab(3) waits for three posts, so position must be 0 to 2.
     */
    private ForumDetailActivity open(int position) {
        MainActivity main = forumTab(3);
        row(list(main, R.id.lv_forum), position).performClick();
        return startNext(ForumDetailActivity.class);
    }

    private static int praiseIcon(ForumDetailActivity detail) {
        ImageView praise = detail.findViewById(R.id.iv_forum_praise);
        // Robolectric records which resource id a drawable was created from; comparing that id
        // tells the liked icon from the unliked one.
        return shadowOf(praise.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailShowsImagesLikesSharesAndTakesAReply() {
        ForumDetailActivity detail = open(1);
        assertEquals("芒果怎么保存", text(detail, R.id.tv_forum_title));
        assertEquals("芒果买多了，大家都怎么保存？", text(detail, R.id.tv_forum_content));
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.ll_forum_img)).getChildCount());
        assertEquals(0, list(detail, R.id.lv_forum_evalute).getAdapter().getItemCount());

        click(detail, R.id.iv_forum_praise);
        waitFor(() -> praiseIcon(detail) == R.mipmap.ic_big_praise_pre);
        // The wish at index 1 of the backend's list now holds user 1 alone in its likes.
        assertEquals(Collections.singleton(1), backend.wishes().get(1).likes);

        click(detail, R.id.ic_forum_share);
        // The share panel is a PopupWindow, so it is found as the app's latest popup rather than
        // among the activity's views.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.tv_share_wechat).performClick();
        assertEquals("分享成功", lastToast());
        assertFalse(share.isShowing());

        click(detail, R.id.tv_input_evalute);
        Wish reply = reply(detail, "写评论...", "放冰箱");
        assertEquals(2, reply.wishId);
        // replyWishId 0 marks a direct comment on post 2, rather than an answer to another
        // comment.
        assertEquals(0, reply.replyWishId);
        waitFor(() -> list(detail, R.id.lv_forum_evalute).getAdapter().getItemCount() == 1);
        assertEquals("放冰箱", text(row(list(detail, R.id.lv_forum_evalute), 0), R.id.tv_evalute_content));
        row(list(detail, R.id.lv_forum_evalute), 0).findViewById(R.id.tv_item_praise_count).performClick();
        // The comment's like is read from the same Wish object that the reply helper returned.
        waitFor(() -> reply.likes.equals(Collections.singleton(1)));
    }

    @Test
    public void aSecondLikeBySameUserTakesItBack() {
        ForumDetailActivity detail = open(2);
        // The post at row 2 already carries user 1's like in the seeded data, so this tap
        // withdraws it.
        assertEquals(R.mipmap.ic_big_praise_pre, praiseIcon(detail));
        click(detail, R.id.iv_forum_praise);
        waitFor(() -> praiseIcon(detail) == R.mipmap.ic_big_praise);
        // User 1 leaves the set and user 3's like stays.
        assertEquals(new HashSet<>(Arrays.asList(3)), backend.wishes().get(0).likes);
    }

    @Test
    public void anEmptyReplyIsNotSent() {
        ForumDetailActivity detail = open(1);
        click(detail, R.id.tv_input_evalute);
        // Commits with the input left empty.
        detail.getFragmentManager().findFragmentByTag("reply").getView().findViewById(R.id.tv_reply_commit).performClick();
        idle();
        assertEquals("请输入内容", lastToast());
        // Five is the seeded wish count; the idle call lets any sent request complete before
        // counting.
        assertEquals(5, backend.wishes().size());
    }
}
