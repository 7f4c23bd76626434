/*
 * Shared setup for the order tests. startApp logs in and starts MainActivity, and fromMy and
 * orders rely on its field main, so startApp must run first. The list helpers read RecyclerView
 * adapters rather than laid-out children. tab and the rows checks are polled through waitFor,
 * because the lists fill from backend answers. addPhoto drives a photo grid's picker by feeding
 * back a result intent that points to a file written to the cache.
 */
package com.evvaren.frulttree.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.evvaren.frulttree.AppTest;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.order.OrderListBean;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.activity.order.OrderActivity;
import com.evvaren.frulttree.ui.adapter.OrderAdapter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The app's start for the order tests, and small view helpers. */
abstract class OrderBase extends AppTest {
    /**
     * Set by startApp; null until it runs.
     */
    MainActivity main;

    /** Logs a seeded user in and starts MainActivity, which caches the freight settings the order screens read. */
    MainActivity startApp(String phone) {
        login(phone);
        main = start(MainActivity.class);
        SharedPreferences sp = main.getSharedPreferences(main.getString(R.string.sp_setting), 0);
        // The wait ends only when both freight and package hold a value other than "0", the
        // fallback returned while they are unset.
        waitFor(() -> !"0".equals(sp.getString("freight", "0")) && !"0".equals(sp.getString("package", "0")));
        return main;
    }

    /** Presses an entry of the "my" tab and starts the screen it opens. */
    <T extends Activity> T fromMy(int id, Class<T> cls) {
        click(main, R.id.tab_my);
        // The "my" tab's fragment is looked up by its tag "4".
        press(main.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(id));
        return startNext(cls);
    }

    /** "My orders" from the "my" tab, once it lists the seeded orders 3, 1, 2. */
    OrderActivity orders() {
        startApp(PHONE);
        OrderActivity orders = fromMy(R.id.tv_order, OrderActivity.class);
        waitFor(() -> rows(orders, R.id.lv_order) == 3);
        return orders;
    }

    /** Selects a tab and waits for its list: the ids of the orders it shows, in order. */
    static void tab(OrderActivity orders, int index, int... ids) {
        ((TabLayout) orders.findViewById(R.id.tab_order)).getTabAt(index).select();
        // Polls until the adapter's order ids equal ids in the same order; tab(orders, 3, 1), for
        // example, waits for exactly [1].
        waitFor(() -> Arrays.equals(ids, shown(orders)));
    }

    private static int[] shown(OrderActivity orders) {
        OrderAdapter adapter = (OrderAdapter) ((RecyclerView) orders.findViewById(R.id.lv_order)).getAdapter();
        // Reads the adapter's data, so it works without layout.
        return adapter.getData().stream().mapToInt(OrderListBean::getId).toArray();
    }

    static View row(Activity a, int listId, int pos) {
        return row((RecyclerView) a.findViewById(listId), pos);
    }

    static int rows(Activity a, int listId) {
        // Searching from the window's decor view also finds lists inside fragments.
        return rows(a.getWindow().getDecorView(), listId);
    }

    static int rows(View root, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(listId)).getAdapter();
        // A list with no adapter yet counts as zero rows, so waitFor can poll before the list
        // loads.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Clicks a view and lets the main looper run (ButterKnife drops a click until the last one is done). */
    static void press(View v) {
        v.performClick();
        idle();
    }

    /** The value shown by a MyItemTextView row. */
    static String msg(Activity a, int id) {
        return ((TextView) a.findViewById(id).findViewById(R.id.tv_item_msg)).getText().toString();
    }

    /**
     * Presses the "add photo" tile of a photo grid and hands the picker's result (a file written
     * here) back to the screen; returns the file's bytes.
     */
    static byte[] addPhoto(Activity a, int gridId) throws IOException {
        GridView grid = a.findViewById(gridId);
        // The count is taken before the pick; the last tile is the add tile.
        int tiles = grid.getAdapter().getCount();
        press(grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(R.id.img_photo));
        // The press started the picker for a result, and its intent is reused to hand the result
        // back.
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // The content names the activity class, so each screen's photo has different bytes.
        byte[] bytes = ("photo of " + a.getClass().getSimpleName()).getBytes("UTF-8");
        Files.write(file.toPath(), bytes);
        // The screen reads the picked paths from the "SELECTED_PHOTOS" list; here it holds one
        // path.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(file.getPath()))));
        // One more tile means the photo was added.
        waitFor(() -> grid.getAdapter().getCount() == tiles + 1);
        return bytes;
    }

    /** The steps of the stand-in's trace for a take number. */
    static int traceSteps(String takeNum) {
        // get() throws if no trade has this take number.
        return backend.state().trades.stream().filter(t -> t.takeNum.equals(takeNum)).findFirst().get().steps.size();
    }
}
