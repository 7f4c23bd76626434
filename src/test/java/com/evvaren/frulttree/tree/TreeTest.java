/*
 * Base for the tree tests: it starts the main screen for a logged-in user and moves between
 * screens as the system would. open reads the intent the app last fired, checks that it names the
 * expected screen, and starts that screen with a copy made through a Parcel, so extras that cannot
 * be written and read back fail here. returnTo does the same for results, and page returns the
 * tree page's JS object.
 */
package com.evvaren.frulttree.tree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.evvaren.frulttree.AppTest;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.activity.WebActivity;
import com.evvaren.frulttree.utils.JsObject;

import org.robolectric.RuntimeEnvironment;

/** The tree area's tests: rows of lists, results of screens. */
abstract class TreeTest extends AppTest {

    /**
     * Counts rows through the adapter; a list with no adapter yet counts as 0.
     */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    MainActivity main() {
        login(PHONE);
        MainActivity main = start(MainActivity.class);
        settle();
        return main;
    }

    /** The JS object "fruits" of the tree page that a tile of the tree tab opens, to call as the page does. */
    JsObject page(int tile) {
        MainActivity main = main();
        click(main, R.id.tab_tree);
        settle();
        main.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(tile).performClick();
        WebActivity web = open(WebActivity.class);
        return (JsObject) shadowOf((WebView) web.findViewById(R.id.web)).getJavascriptInterface("fruits");
    }

    /**
     * Starts the screen that the app last asked to open with its intent sent through a Parcel, as
     * Android hands it from one screen to the next.
     */
    <T extends Activity> T open(Class<T> expected) {
        // Robolectric removes the intent it returns here, so each open consumes one start request.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to open, got " + next);
        }
        return start(expected, parceled(next));
    }

    /** Hands a finished screen's result (through a Parcel) back to the screen that started it for a result. */
    static void returnTo(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), parceled(shadowOf(child).getResultIntent()));
        settle();
    }

    private static Intent parceled(Intent intent) {
        Parcel p = Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            // Writing leaves the position at the end; rewinding it lets createFromParcel read from
            // the start.
            p.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(p);
            // Extras are read back with this class loader, so the app's Parcelable types such as
            // HomeFrultParams can be unmarshalled from the copy.
            copy.setExtrasClassLoader(TreeTest.class.getClassLoader());
            return copy;
        } finally {
            // The finally block returns the parcel to the pool even if reading the copy throws.
            p.recycle();
        }
    }
}
