/*
 * Checks the about screen's version label and update check while logged out, and the settings
 * screen's cache size and cache clearing while logged in. The cache test writes a file into the
 * app cache directory before settings opens, so the size shown is computed from that file.
 */
package com.evvaren.frulttree.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.activity.my.AboutUsActivity;
import com.evvaren.frulttree.ui.activity.my.SettingActivity;
import com.evvaren.frulttree.ui.fragment.MyFragment;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** About (version check) and settings (cache, change password, log-out). */
public class AboutSettingTest extends MyAreaTest {

    @Test
    public void checksTheVersion() {
        MyFragment my = openMy(false);
        clickIn(my, R.id.tv_about_me);
        AboutUsActivity about = startNext(AboutUsActivity.class);
        assertEquals("v1.0.7", msg(about, R.id.tv_version));
        click(about, R.id.tv_version);
        // The version check answers asynchronously, so the test waits for its toast rather than
        // reading it right after the click.
        waitFor(() -> "当前版本为最新版本".equals(lastToast()));
    }

    private SettingActivity openSetting() {
        MyFragment my = openMy(true);
        clickIn(my, R.id.iv_setting);
        return startNext(SettingActivity.class);
    }

    @Test
    public void showsAndClearsTheCache() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/a.bin");
        cached.getParentFile().mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(cached, "rw")) {
            // 3 × 512 × 1024 = 1,572,864 bytes, which is exactly 1.5 × 1024 × 1024 and is shown as
            // 1.50MB.
            f.setLength(3 * 512 * 1024);
        }
        SettingActivity setting = openSetting();
        assertEquals("1.50MB", text(setting, R.id.tv_cache));
        click(setting, R.id.rl_cache);
        // Clearing asks for confirmation first, so the test presses the right-hand button of the
        // latest dialog and then idles to let the clearing run.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_right).performClick();
        idle();
        assertEquals("0.00M", text(setting, R.id.tv_cache));
        // Clearing removes the file from disk as well as resetting the label.
        assertFalse(cached.exists());
    }
}
