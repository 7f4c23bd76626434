/*
 * Base for the my-area tests. openMy starts MainActivity through Robolectric, optionally logging
 * in first, and switches to the my tab. The controller is kept so backToMain can pause and resume
 * the screen and closeMain can tear it down after each test. The helpers click a view and then
 * idle, or read the text of a view or of an item row's message.
 */
package com.evvaren.frulttree.my;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evvaren.frulttree.AppTest;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.fragment.MyFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The "my" area's tests: the my tab of the started app, rows of lists, item rows' texts. */
abstract class MyAreaTest extends AppTest {
    /**
     * Set by openMy; a test that never calls it leaves it and mainController null, and closeMain
     * then skips teardown.
     */
    MainActivity main;
    private ActivityController<MainActivity> mainController;

    /** Starts the app and shows its my tab (tab 4), waiting for getInfo when logged in. */
    MyFragment openMy(boolean loggedIn) {
        if (loggedIn) {
            // Logging in before the activity is built means the my tab starts in the logged-in
            // state.
            login(PHONE);
        }
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        idle();
        click(main, R.id.tab_my);
        // The my tab's fragment is the one tagged "4" in MainActivity's fragment manager.
        MyFragment my = (MyFragment) main.getSupportFragmentManager().findFragmentByTag("4");
        if (loggedIn) {
            // Only when logged in does the tab request user/getInfo; settle lets that finish so
            // the summary is filled before the test reads it.
            settle();
        }
        return my;
    }

    /** The app comes back to the main screen (its tabs resume). */
    void backToMain() {
        // Pausing and resuming runs the tabs' resume code again, which is how a test sees data
        // changed on another screen.
        mainController.pause().resume();
        idle();
    }

    @After
    public void closeMain() {
        // Pending work is settled before teardown, and a main activity a test already destroyed is
        // not destroyed a second time.
        settle();
        if (mainController != null && !main.isDestroyed()) {
            mainController.pause().stop().destroy();
        }
    }

    static void clickIn(MyFragment my, int id) {
        clickIn(my.getView(), id);
    }

    static void clickIn(View root, int id) {
        root.findViewById(id).performClick();
        // idle() runs the work the click queued, such as starting an activity, before the caller
        // inspects the result.
        idle();
    }

    /** The message part of a MyItemTextView row. */
    static String msg(Activity activity, int id) {
        return ((TextView) activity.findViewById(id).findViewById(R.id.tv_item_msg)).getText().toString();
    }

    static String textIn(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
