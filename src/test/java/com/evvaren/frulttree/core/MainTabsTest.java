/*
 * Drives MainActivity's bottom tabs and, after each step, checks that exactly one fragment is
 * visible, that it is the page class paired with the tab, and that its tag is the tab's index as a
 * string. The tests reach the tabs by clicks, by an activity recreate and by an IntentCartBus
 * event posted on RxBus. One test follows a guest from the my tab to the login screen.
 */
package com.evvaren.frulttree.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.evvaren.frulttree.AppTest;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bus.IntentCartBus;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.activity.my.LoginActivity;
import com.evvaren.frulttree.ui.fragment.CartFragment;
import com.evvaren.frulttree.ui.fragment.ForumFragment;
import com.evvaren.frulttree.ui.fragment.FrultTreeFragment;
import com.evvaren.frulttree.ui.fragment.HomeFragment;
import com.evvaren.frulttree.ui.fragment.MyFragment;
import com.evvaren.frulttree.utils.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** MainActivity's five tabs: pressed, switched by IntentCartBus, and an entry that needs a login. */
public class MainTabsTest extends AppTest {
    /**
     * TABS and PAGES are parallel arrays: index i pairs a tab's view id with its fragment class,
     * and the same i is the fragment's tag. Both arrays must keep the same order.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_tree, R.id.tab_forum, R.id.tab_cart, R.id.tab_my};
    private static final Class<?>[] PAGES = {HomeFragment.class, FrultTreeFragment.class, ForumFragment.class, CartFragment.class, MyFragment.class};

    /** Only the fragment of tab index is visible, and it is that tab's page. */
    private static void assertShows(MainActivity main, int index) {
        Fragment shown = null;
        // Scans every fragment the manager holds, hidden ones included, so a page left visible
        // after a switch trips the duplicate check.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals("two tabs visible", null, shown);
                shown = f;
            }
        }
        // If no fragment is visible, shown stays null and isInstance(null) is false, so this
        // assert fails before getTag could throw.
        assertTrue("tab " + index + " shows " + shown, PAGES[index].isInstance(shown));
        assertEquals(String.valueOf(index), shown.getTag());
    }

    @Test
    public void eachTabOpensWhenItsTabIsPressed() {
        MainActivity main = start(MainActivity.class);
        assertShows(main, 0);
        // The sequence ends on 0, so coming back to home from another tab is checked, and not only
        // the start state.
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            click(main, TABS[i]);
            assertShows(main, i);
        }
    }

    @Test
    public void aRecreatedMainShowsOnlyTheHomeTab() {
        // Built through an ActivityController instead of start so that recreate can be called; the
        // controller is therefore torn down by hand at the end.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get(), R.id.tab_cart);
        c.recreate();                                   // as on a rotation: the tabs are restored
        idle();
        // Cart was the shown tab before the recreate, yet home must be the only visible page
        // afterwards.
        assertShows(c.get(), 0);
        c.pause().stop().destroy();
    }

    @Test
    public void intentCartBus3ShowsTheCart() {
        MainActivity main = start(MainActivity.class);
        // The 3 in the event is the cart's position in TABS; idle lets the posted event reach
        // MainActivity before the check.
        RxBus.getDefault().post(new IntentCartBus(3));
        idle();
        assertShows(main, 3);
    }

    @Test
    public void aLoginGuardedEntryOpensLoginForAGuest() {
        MainActivity main = start(MainActivity.class);
        // No login call was made, so the user is a guest, and the order entry on the my tab must
        // route to LoginActivity.
        click(main, R.id.tab_my);
        click(main, R.id.tv_order);
        startNext(LoginActivity.class);
    }
}
