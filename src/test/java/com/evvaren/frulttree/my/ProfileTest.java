/*
 * Edits the profile reached from the my tab: the avatar is picked and uploaded, the gender chosen
 * in a dialog and the nickname changed on its own screen, then one confirm saves them all. The
 * test then checks the backend user and the refreshed my tab. The photo picker never runs: the
 * test answers its startActivityForResult with a result holding the path of a real temp file.
 */
package com.evvaren.frulttree.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.activity.my.NickNameActivity;
import com.evvaren.frulttree.ui.activity.my.PersionalInfoActivity;
import com.evvaren.frulttree.ui.fragment.MyFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.backend.Model.User;

/** Profile: avatar uploaded to the OSS stand-in, gender, nickname, saved with user/edit. */
public class ProfileTest extends MyAreaTest {

    @Test
    public void editsAvatarGenderAndNicknameAndTheMyPageShowsThem() throws Exception {
        MyFragment my = openMy(true);
        clickIn(my, R.id.iv_user_head);
        PersionalInfoActivity info = startNext(PersionalInfoActivity.class);
        assertEquals("果农小王", msg(info, R.id.tv_nickname));
        assertEquals("13800000001", msg(info, R.id.tv_phone));

        // avatar: the picker's result (a real file) is uploaded through the OSS client
        click(info, R.id.iv_image);
        // The picker is started for a result, so its intent is taken here to answer it later.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("head", ".png");
        // The content only has to match what the backend receives; the comparison is byte for
        // byte.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        // The picked photos are passed as a string list under "SELECTED_PHOTOS", here a single
        // path.
        Intent result = new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo.getPath())));
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, result);
        waitFor(() -> !backend.uploads().isEmpty());
        // The upload key starts with image/, and the part after that prefix is what user/edit
        // stores as headImg.
        String path = backend.uploads().keySet().iterator().next();
        assertTrue(path, path.startsWith("image/"));
        assertArrayEquals(bytes, backend.upload(path));

        // gender
        click(info, R.id.tv_sex);
        // Item 1 shows as the second gender label on screen but is saved as gender 0, as the
        // assertion after the save shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals("女", msg(info, R.id.tv_sex));

        // nickname
        click(info, R.id.tv_nickname);
        NickNameActivity nick = startNext(NickNameActivity.class);
        assertEquals("果农小王", ((EditText) nick.findViewById(R.id.et_nickname)).getText().toString());
        ((EditText) nick.findViewById(R.id.et_nickname)).setText("苹果王");
        click(nick, R.id.tv_right);
        // Saving the nickname finishes its screen and updates the info screen's row at once, with
        // nothing sent until the confirm.
        assertTrue(nick.isFinishing());
        assertEquals("苹果王", msg(info, R.id.tv_nickname));

        click(info, R.id.tv_confirm);
        // The confirm sends user/edit and the screen finishes after it, so waiting for finishing
        // means the backend already holds the changes.
        waitFor(info::isFinishing);
        User u = backend.user(PHONE);
        assertEquals("苹果王", u.nickName);
        assertEquals(0, u.gender);
        assertEquals(path.substring("image/".length()), u.headImg);

        // Resuming the main screen makes the my tab reload, which is when the new nickname and
        // gender appear.
        backToMain();
        waitFor(() -> "苹果王".equals(textIn(my.getView(), R.id.tv_user_name)));
        assertEquals("女", textIn(my.getView(), R.id.tv_user_info));
    }

    @Test
    public void anEmptyNicknameIsNotSaved() {
        MyFragment my = openMy(true);
        clickIn(my, R.id.iv_user_head);
        PersionalInfoActivity info = startNext(PersionalInfoActivity.class);
        click(info, R.id.tv_nickname);
        NickNameActivity nick = startNext(NickNameActivity.class);
        ((EditText) nick.findViewById(R.id.et_nickname)).setText("");
        click(nick, R.id.tv_right);
        // An empty nickname leaves the nickname screen open and the old value on the info screen.
        assertEquals(false, nick.isFinishing());
        assertEquals("果农小王", msg(info, R.id.tv_nickname));
    }
}
