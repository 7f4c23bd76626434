/*
 * Helpers shared by the account tests that wait on screen state rather than on fixed delays. The
 * OPENID system property, set by the third-party login tests, is cleared after every test so one
 * test's openid cannot reach the next.
 */
package com.evvaren.frulttree.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evvaren.frulttree.AppTest;
import com.evvaren.frulttree.R;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The account screens' small helpers: typing, SMS codes, dialog buttons, the screen the app asked for. */
abstract class AccountTest extends AppTest {
    /**
     * System property key ThirdPartyLoginTest sets before a QQ or WeChat login; the same value
     * later shows up as the backend user's qqToken or wxToken.
     */
    static final String OPENID = "frulttree.umeng.openid";

    @After
    public void clearOpenid() {
        System.clearProperty(OPENID);
    }

    /** Presses the screen's get-code button and waits until the screen took the code the stand-in sent. */
    static String requestCode(Activity activity, String phone) {
        click(activity, R.id.tv_get_code);
        // A disabled button is taken as the sign that the send succeeded; reading the code before
        // that could find none on the backend.
        waitFor(() -> !activity.findViewById(R.id.tv_get_code).isEnabled());
        return backend.smsCode(phone);
    }

    /** Waits until the app asks to open cls (leaves it for startNext). */
    static void waitOpened(Class<? extends Activity> cls) {
        waitFor(() -> {
            // peek leaves the request queued, so startNext can still consume it.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && cls.getName().equals(next.getComponent().getClassName());
        });
    }

    static void pressDialog(int id) {
        // With no dialog shown yet, getLatestDialog gives null and this throws.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    static boolean nothingOpened() {
        // Requests already consumed by startNext do not count.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null;
    }
}
