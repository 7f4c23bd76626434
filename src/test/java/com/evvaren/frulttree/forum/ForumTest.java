/*
 * Shared helpers for the forum tests: log in as PHONE and open the forum tab, find a RecyclerView,
 * fill and send the reply dialog, act out a return to a screen, and add wishes directly to backend
 * state. Posts and replies are both Wish records. wishId 0 marks a post; otherwise wishId names
 * the post and replyWishId the comment being answered.
 */
package com.evvaren.frulttree.forum;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evvaren.frulttree.AppTest;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.fragment.goods.ReplyFragment;

import standin.backend.Model.Wish;

/** The forum's screens as the app opens them, and the reply dialog they share. */
abstract class ForumTest extends AppTest {

    /** User 1 on the app's forum tab (MainActivity tab 2), its first page of posts loaded. */
    protected MainActivity forumTab(int posts) {
        login(PHONE);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_forum);
        // posts is the exact count the first page must reach before the activity is returned.
        waitFor(() -> list(main, R.id.lv_forum).getAdapter().getItemCount() == posts);
        return main;
    }

    protected static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Types into the reply dialog the screen opened (after checking its hint) and sends it. */
    protected static Wish reply(Activity activity, String hint, String content) {
        // The dialog lives in the platform fragment manager, not the support one, under the tag
        // reply.
        ReplyFragment dialog = (ReplyFragment) activity.getFragmentManager().findFragmentByTag("reply");
        EditText input = dialog.getView().findViewById(R.id.et_reply_evalute);
        assertEquals(hint, input.getHint().toString());
        int before = backend.wishes().size();
        input.setText(content);
        dialog.getView().findViewById(R.id.tv_reply_commit).performClick();
        // Waits both for the new wish and for the dialog to leave, so the caller resumes on the
        // screen as it stands after sending.
        waitFor(() -> backend.wishes().size() == before + 1 && !dialog.isAdded());
        // The new wish is expected at index before, that is, appended to the end of the list.
        return backend.wishes().get(before);
    }

    /** Back on a screen after the one it opened closed: it pauses and resumes, as on a device. */
    protected static void returnTo(Activity activity) {
        // Calling pause and then resume runs the screen's resume work, as if a child screen it had
        // opened had just finished.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    /** A reply or post put straight into the stand-in's state. */
    protected static Wish wish(int id, int userId, int wishId, int replyWishId, String content) {
        Wish w = new Wish();
        w.id = id;
        w.userId = userId;
        w.wishId = wishId;
        w.replyWishId = replyWishId;
        // Only a post gets a title; a reply keeps null.
        w.title = wishId == 0 ? content : null;
        w.content = content;
        w.photo = "";
        w.publishTime = "2020-01-01 00:00:00";
        // This changes backend state, not anything on screen, so it must run before the screen
        // that lists it loads.
        backend.state().wishes.add(w);
        return w;
    }
}
