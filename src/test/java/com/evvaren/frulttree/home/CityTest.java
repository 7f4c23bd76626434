/*
 * Opens the city picker from the home tab's city label and checks its list, search, side index,
 * and the pick that returns to home. Each test starts from a fresh copy of the bundled city
 * database, because the copy is removed before and after every test. openFromHome keeps the home
 * view in homeView so that the pick test can read the label after the picker finishes.
 */
package com.evvaren.frulttree.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.db.DBConfig;
import com.evvaren.frulttree.ui.activity.home.CityActivity;
import com.evvaren.frulttree.widget.SideIndexBar;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** CityActivity: located city, all cities of the bundled database, search, side index, the pick. */
public class CityTest extends HomeBase {

    /**
     * Set by openFromHome. It outlives the picker, so the updated city label can still be read
     * after the picker closes.
     */
    private View homeView;

    /**
     * DBManager copies the city database only when no copy is there, to a folder outside the test's
     * sandbox that every run shares: each test copies the shipped file afresh and leaves no copy behind.
     */
    @Before
    @After
    public void dropSharedCityDatabase() {
        // Builds the path where the database copy lands. delete returns false when no file is
        // there, and the result is ignored.
        new File("/data" + Environment.getDataDirectory().getAbsolutePath() + "/"
                + RuntimeEnvironment.getApplication().getPackageName() + "/databases/" + DBConfig.DB_NAME_V2).delete();
    }

    private CityActivity openFromHome() {
        homeView = home();
        homeView.findViewById(R.id.tv_select_city).performClick();
        idle();
        return startNext(CityActivity.class);
    }

    private static String cityName(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // Row 0 is the located-city header with its own layout, so its name sits in a different
        // view from every other row.
        return ((TextView) item.findViewById(position == 0 ? R.id.tv_city_located_name : R.id.tv_city_name)).getText().toString();
    }

    @Test
    public void pickingACityPostsItAndTheHomeLabelShowsIt() {
        CityActivity c = openFromHome();
        RecyclerView list = c.findViewById(R.id.cp_city_recyclerview);
        ((EditText) c.findViewById(R.id.cp_search_box)).setText("haerbin");
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        clickRow(list, 0);
        assertEquals("您确定切换到哈尔滨市", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_msg)).getText().toString());
        // Confirming finishes the picker and writes the city back to the home label.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_right).performClick();
        idle();
        assertTrue(c.isFinishing());
        assertEquals("哈尔滨市", ((TextView) homeView.findViewById(R.id.tv_select_city)).getText().toString());
    }

    @Test
    public void listsTheLocatedCityAndAllCitiesWithSearchAndSideIndex() {
        CityActivity c = openFromHome();
        RecyclerView list = c.findViewById(R.id.cp_city_recyclerview);
        // Row 0 is the located city and row 1 is the first city of the full list.
        assertEquals(392, list.getAdapter().getItemCount());
        assertEquals("重庆市", cityName(list, 0));
        assertEquals("阿坝藏族羌族自治州", cityName(list, 1));

        EditText box = c.findViewById(R.id.cp_search_box);
        box.setText("州");
        idle();
        assertEquals(73, list.getAdapter().getItemCount());
        box.setText("xyz");
        idle();
        // A search with no match shows the empty view. Clearing the box hides that view and
        // restores the full list.
        assertEquals(View.VISIBLE, c.findViewById(R.id.cp_empty_view).getVisibility());
        click(c, R.id.cp_clear_all);
        assertEquals("", box.getText().toString());
        assertEquals(View.GONE, c.findViewById(R.id.cp_empty_view).getVisibility());
        assertEquals(392, list.getAdapter().getItemCount());

        // Scrolls to the end first, so the side-index jump has to move the list back up.
        list.scrollToPosition(391);
        idle();
        SideIndexBar bar = c.findViewById(R.id.cp_side_index_bar);
        // "C": the 5th of 定位 热门 A..Z
        float y = bar.getPaddingTop() + (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) * 4.5f / 28;
        // The bar's content height is split into 28 equal slots. Touching at 4.5/28 hits the
        // middle of slot 4, which is C. For example, with 280 px of content, y is the top padding
        // plus 45.
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        idle();
        assertEquals("C", text(c, R.id.cp_overlay));
        // The jump puts the first C city at the top of the list, at position 36.
        assertEquals(36, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("沧州市", cityName(list, 36));        // the first C city of the database
    }
}
