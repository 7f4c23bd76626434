/*
 * Drives the app into the goods screen and hands the goods tests its parts. startMain launches the
 * main screen and stores it in main, which openHotGoods then reads to tap the first hot row.
 * goodsPage takes the started goods screen and waits for its pager. page, sheet and click are
 * lookups that need that screen to be open already.
 */
package com.evvaren.frulttree.goods;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvaren.frulttree.AppTest;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.activity.home.GoodsActivity;
import com.evvaren.frulttree.ui.fragment.HomeFragment;
import com.evvaren.frulttree.utils.MyUtils;

/** The goods tests' way in: the home tab's rows and the goods page's pages and sheets. */
abstract class GoodsBase extends AppTest {

    protected MainActivity main;

    /** The app's start, once it has cached the freight and free-shipping settings (MainActivity.loadSetting). */
    protected MainActivity startMain() {
        main = start(MainActivity.class);
        // Returns only once neither cached setting still reads "0", so postage assertions see the
        // loaded values.
        waitFor(() -> !"0".equals(MyUtils.getSp(main, main.getString(R.string.sp_setting), "freight"))
                && !"0".equals(MyUtils.getSp(main, main.getString(R.string.sp_setting), "package")));
        return main;
    }

    /** The app's start, then a tap on the home tab's first hot goods (红富士苹果, id 101). */
    protected GoodsActivity openHotGoods() {
        startMain();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("0");
        RecyclerView hot = home.getView().findViewById(R.id.lv_hot);
        waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0);
        row(hot, 0).performClick();
        return goodsPage();
    }

    /** The goods page the app asked to open, once its pages are there. */
    protected GoodsActivity goodsPage() {
        GoodsActivity goods = startNext(GoodsActivity.class);
        // Index 2 is the last of the three pages, so its presence means the whole pager is built.
        waitFor(() -> page(goods, 2) != null);
        idle();
        return goods;
    }

    /** A page of the goods pager: 0 overview, 1 evaluations, 2 detail. */
    protected static Fragment page(GoodsActivity goods, int index) {
        // Uses the tag the support FragmentPagerAdapter gives page fragments, the pager id plus
        // the index, and returns null for a page not yet created.
        return goods.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_goods + ":" + index);
    }

    /** A sheet (size: "specofication", parameters: "parameter") that the overview page shows. */
    protected static View sheet(GoodsActivity goods, String tag) {
        idle();
        DialogFragment sheet = (DialogFragment) page(goods, 0).getChildFragmentManager().findFragmentByTag(tag);
        // Null when the sheet was never shown or has been dismissed, which lets tests assert that
        // it closed.
        return sheet == null || !sheet.isAdded() ? null : sheet.getDialog().getWindow().getDecorView();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

}
