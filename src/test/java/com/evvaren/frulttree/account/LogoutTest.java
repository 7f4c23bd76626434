/*
 * Checks that logging out, by choice or through an expired token, clears AuthManager, finishes
 * every open screen and ends on LoginActivity. The second test opens MainActivity and
 * SettingActivity side by side, expires all tokens on the backend, then makes a request by opening
 * the My tab. The 2002 answer to that request must close both screens, not only the one that
 * asked.
 */
package com.evvaren.frulttree.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.manage.AuthManager;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.activity.my.LoginActivity;
import com.evvaren.frulttree.ui.activity.my.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Log-out from SettingActivity, and the forced log-out when the stand-in answers 2002. */
public class LogoutTest extends AccountTest {

    @Test
    public void logOutFromSettings() {
        login(PHONE);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_my);
        click(main, R.id.iv_setting);
        SettingActivity setting = startNext(SettingActivity.class);
        // Lets SettingActivity's startup requests answer first, so they are handled before the
        // log-out starts.
        settle();
        click(setting, R.id.exit_login);
        // The exit button only opens a confirm dialog; its right button confirms.
        pressDialog(R.id.tv_confirm_right);
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        assertNull(AuthManager.geteAuth());
        startNext(LoginActivity.class);
    }

    @Test
    public void aStaleTokenLogsOutEverywhere() throws Exception {
        login(PHONE);
        MainActivity main = start(MainActivity.class);
        SettingActivity setting = start(SettingActivity.class);
        backend.expireTokens();
        click(main, R.id.tab_my);
        // Opening the My tab sends a request whose stale-token answer finishes MainActivity;
        // waitFor covers the round trip.
        waitFor(main::isFinishing);
        assertTrue(setting.isFinishing());
        assertNull(AuthManager.geteAuth());
        startNext(LoginActivity.class);
        // every live screen and tab asks for the login screen again; its launch mode keeps it one screen
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A second request for LoginActivity is still queued after the one startNext consumed, so
        // more than one place reacted.
        assertEquals(LoginActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(again.getComponent(), 0).launchMode);
    }
}
