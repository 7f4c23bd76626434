/*
 * Gives the home-area tests a started app and small helpers over its views. home launches the main
 * screen, stores it in main, and waits for the hot list, so later taps find a loaded home tab. The
 * other helpers are static: next takes queued start intents, clickBanner and clickRow tap views
 * that may not be laid out yet, and names and noMoreData read a list's data and footer state for
 * waitFor predicates.
 */
package com.evvaren.frulttree.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvaren.frulttree.AppTest;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.tree.TreeBean;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.fragment.HomeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;


import org.robolectric.RuntimeEnvironment;

/** The home tab as the app starts it, and small view helpers of this area's tests. */
abstract class HomeBase extends AppTest {
    protected MainActivity main;

    /** Starts the app's launcher screen and waits for the home tab's hot goods; returns its view. */
    protected View home() {
        main = start(MainActivity.class);
        // The home tab is the fragment tagged "0".
        View v = ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("0")).getView();
        RecyclerView hot = v.findViewById(R.id.lv_hot);
        waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0);
        return v;
    }

    /** The intent the app last asked to open (taken off the queue). */
    protected static Intent next() {
        // getNextStartedActivity removes the intent from the queue, so each call returns the next
        // one, or null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the home banner's page at a position. */
    protected static void clickBanner(View home, int position) {
        ViewPager pager = find(home.findViewById(R.id.home_banner), ViewPager.class);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > position);
        ((View) pager.getAdapter().instantiateItem(pager, position)).performClick();
        idle();
    }

    /** Taps a row of a list, bringing it on screen first. */
    protected static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A list with no size in the test has laid out no rows. Measuring and laying it out at
        // 1080 by 20000 pixels binds the row. The holder must exist after that, or the click
        // throws.
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        holder.itemView.performClick();
        idle();
    }

    /** Whether the list's footer says there is no more to load. */
    protected static boolean noMoreData(SmartRefreshLayout layout) {
        try {
            // Reads the footer's private no-more-data flag by reflection. A missing field fails
            // the test with an AssertionError.
            Field f = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
            f.setAccessible(true);
            return f.getBoolean(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The goods names a goods list holds. */
    protected static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Returns an empty list while no adapter is set, so waitFor predicates can poll before the
        // first load.
        if (list.getAdapter() != null) {
            for (Object o : ((BaseQuickAdapter<?>) list.getAdapter()).getData()) {
                // Every item is cast to TreeBean, so this helper suits only lists whose data are
                // goods beans.
                out.add(((TreeBean) o).getGoods().getGoodsName());
            }
        }
        return out;
    }

    /**
     * Depth-first: checks the root before its children, in child order, and returns null when
     * nothing in the tree matches.
     */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
