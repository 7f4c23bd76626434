/*
 * Checks how the forum lists page through posts. The forum tab loads a first page, loads the rest
 * on pull-up, and reloads its first page after a reply made on a detail screen. TreeForumActivity,
 * opened from the home page, lists the posts newest first with their reply and like counts.
 */
package com.evvaren.frulttree.forum;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.activity.home.ForumDetailActivity;
import com.evvaren.frulttree.ui.activity.home.TreeForumActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** Job 1: browsing the posts, on the forum tab and on TreeForumActivity from the home page. */
public class ForumListTest extends ForumTest {

    @Test
    public void forumTabPagesPostsAndReloadsAfterAReply() {
        // Seventeen extra posts by user 2 plus the three seeded ones make 20, so a first page of
        // 15 leaves 5 for the next load.
        for (int i = 0; i < 17; i++) {
            wish(100 + i, 2, 0, 0, "旧帖" + i);
        }
        MainActivity main = forumTab(15);
        RecyclerView list = list(main, R.id.lv_forum);
        assertEquals("第一次认领果树", text(row(list, 0), R.id.tv_forum_title));

        ((SmartRefreshLayout) main.findViewById(R.id.smart_forum)).autoLoadMore();
        // 15 + 5 = 20 once the second page arrives.
        waitFor(() -> list.getAdapter().getItemCount() == 20);

        row(list, 1).performClick();
        ForumDetailActivity detail = startNext(ForumDetailActivity.class);
        click(detail, R.id.tv_input_evalute);
        reply(detail, "写评论...", "放冰箱");
        // ReplyBus: the tab reloads its first page, with the new reply counted
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        // The row the reply was made on now shows one comment.
        assertEquals("1", text(row(list, 1), R.id.tv_forum_evalute_count));
    }

    @Test
    public void treeForumFromTheHomePageListsPostsNewestFirst() {
        login(PHONE);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tree_forum);
        TreeForumActivity forum = startNext(TreeForumActivity.class);
        RecyclerView list = list(forum, R.id.lv_forum);
        // Only the three seeded posts exist here, so a single page holds them all.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("第一次认领果树", text(row(list, 0), R.id.tv_forum_title));
        assertEquals("我的苹果树开花了", text(row(list, 2), R.id.tv_forum_title));
        assertEquals("2", text(row(list, 2), R.id.tv_forum_evalute_count));
        assertEquals("2", text(row(list, 2), R.id.tv_forum_praise_count));
    }
}
