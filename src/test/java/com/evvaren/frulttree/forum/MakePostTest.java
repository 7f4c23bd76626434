/*
 * Builds a post on MakePostActivity from the forum tab. The photo grid is filled through two
 * picker results, and the cover goes through the picker and then a crop activity. Publishing
 * uploads every file, so the backend holds the post with a thumbnail key and a comma-separated
 * list of photo keys. Each fake image file holds its own name as bytes, so after publishing the
 * test reads the uploads back and matches them to what was picked. A second test checks the three
 * input checks in order and that nothing is sent.
 */
package com.evvaren.frulttree.forum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.activity.home.MakePostActivity;
import com.evvaren.frulttree.ui.activity.home.TreeForumActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import me.iwf.photopicker.PhotoPickerActivity;

import standin.backend.Model.Wish;

/** Job 4: a new post with photos and a cover, uploaded through the OSS client to the stand-in. */
public class MakePostTest extends ForumTest {

    /** The picker's answer: real image files, as the photo picker hands them back. */
    private static Intent picked(Activity activity, String... names) throws IOException {
        // The paths go into SELECTED_PHOTOS, the extra the app reads the picker's answer from.
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File f = new File(activity.getCacheDir(), name + ".png");
            // The file's bytes are its name; for example p3 writes the two bytes of p3, which lets
            // an upload be traced back to its pick later.
            Files.write(f.toPath(), name.getBytes(StandardCharsets.UTF_8));
            paths.add(f.getAbsolutePath());
        }
        return new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths);
    }

    private static void pick(Activity activity, String... names) throws IOException {
        // Takes the next activity started for a result and asserts it is the photo picker before
        // answering it with RESULT_OK.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked(activity, names));
    }

    @Test
    public void newPostWithNinePhotosAndACoverShowsFirst() throws IOException {
        MainActivity main = forumTab(3);
        click(main, R.id.tv_publish);
        MakePostActivity post = startNext(MakePostActivity.class);
        ((EditText) post.findViewById(R.id.et_post_title)).setText("桃树开花");
        ((EditText) post.findViewById(R.id.et_post_content)).setText("满树粉色");

        GridView grid = post.findViewById(R.id.gv_post_img);
        // Child 0 is the add tile on an empty grid.
        grid.getChildAt(0).findViewById(R.id.img_photo).performClick();
        pick(post, "p1", "p2");
        // Two photos plus the add tile make 3 cells.
        waitFor(() -> grid.getAdapter().getCount() == 3);
        // After p1 and p2, child 2 is now the add tile.
        grid.getChildAt(2).findViewById(R.id.img_photo).performClick();
        pick(post, "p3", "p4", "p5", "p6", "p7", "p8", "p9");
        // nine photos: the add tile is gone
        waitFor(() -> grid.getAdapter().getCount() == 9);

        post.findViewById(R.id.iv_upload_logo).performClick();
        pick(post, "cover");
        Intent crop = shadowOf(post).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // the cropper writes its output where the app asked (the provider's "cache" root)
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // out's path starts with /cache/; stripping that prefix maps it onto the cache directory,
        // so /cache/x.jpg becomes cacheDir/x.jpg.
        Files.write(new File(post.getCacheDir(), out.getPath().replaceFirst("^/cache/", "")).toPath(), "cropped".getBytes());
        // The crop result carries no data; the app has to read the file it named in EXTRA_OUTPUT.
        shadowOf(post).receiveResult(crop, Activity.RESULT_OK, null);
        // Waits for the latest dialog to close before publishing.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        click(post, R.id.tv_right);
        // Five seeded wishes plus the new post.
        waitFor(() -> backend.wishes().size() == 6);
        settle();
        Wish made = backend.wishes().get(5);
        assertEquals("桃树开花", made.title);
        assertEquals("满树粉色", made.content);
        // The thumbnail key maps to the cropped bytes, not to the picked cover file.
        assertArrayEquals("cropped".getBytes(), backend.upload(made.thumbnail));
        String[] photos = made.photo.split(",");
        assertEquals(9, photos.length);
        ArrayList<String> sent = new ArrayList<>();
        for (String key : photos) {
            sent.add(new String(backend.upload(key), StandardCharsets.UTF_8));
        }
        // containsAll accepts the uploads in any order.
        assertTrue(sent.containsAll(java.util.Arrays.asList("p1", "p2", "p3", "p4", "p5", "p6", "p7", "p8", "p9")));
        assertEquals("发布成功！", lastToast());
        assertTrue(post.isFinishing());

        // Acts out the return to MainActivity, so the forum tab reloads and shows four posts with
        // the new one on top.
        returnTo(main);
        waitFor(() -> list(main, R.id.lv_forum).getAdapter().getItemCount() == 4);
        assertEquals("桃树开花", text(row(list(main, R.id.lv_forum), 0), R.id.tv_forum_title));
    }

    @Test
    public void aPostWithoutTitleBodyOrCoverIsNotSent() {
        login(PHONE);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tree_forum);
        TreeForumActivity forum = startNext(TreeForumActivity.class);
        click(forum, R.id.tv_right);
        MakePostActivity post = startNext(MakePostActivity.class);

        // The checks run title, then content, then cover; each click stops at the first missing
        // field.
        click(post, R.id.tv_right);
        assertEquals("请输入您要发布的标题", lastToast());
        ((EditText) post.findViewById(R.id.et_post_title)).setText("桃树开花");
        click(post, R.id.tv_right);
        assertEquals("请输入您要发布的内容", lastToast());
        ((EditText) post.findViewById(R.id.et_post_content)).setText("满树粉色");
        click(post, R.id.tv_right);
        assertEquals("请上传封面图", lastToast());
        idle();
        // Still only the five seeded wishes, and the page stays open.
        assertEquals(5, backend.wishes().size());
        assertFalse(post.isFinishing());
    }
}
