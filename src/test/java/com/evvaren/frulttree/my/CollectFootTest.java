/*
 * Robolectric tests of the collection and footprint lists opened from MyFragment, checked against
 * the backend's collect and footprint data. The collection tests open a goods page from a row and
 * load a second page on pull-up. The footprint tests work out the expected date groups from the
 * backend data, delete through the check boxes and open goods from a grid.
 */
package com.evvaren.frulttree.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.activity.home.GoodsActivity;
import com.evvaren.frulttree.ui.activity.my.CollectActivity;
import com.evvaren.frulttree.ui.activity.my.FootActivity;
import com.evvaren.frulttree.ui.fragment.MyFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;

import standin.backend.Model.Collect;
import standin.backend.Model.Foot;

/** Collection (opening the goods) and footprints (by date, multi-select delete). */
public class CollectFootTest extends MyAreaTest {

    @Test
    public void myCollectionOpensTheGoods() {
        MyFragment my = openMy(true);
        clickIn(my, R.id.tv_collection);
        CollectActivity collect = startNext(CollectActivity.class);
        RecyclerView list = collect.findViewById(R.id.lv_collect);
        // The starting collection holds a single row, whose goods id is 102.
        assertEquals("赣南脐橙", textIn(row(list, 0), R.id.tv_shop_name));
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        GoodsActivity goods = startNext(GoodsActivity.class);
        // GoodsActivity receives the goods id under the extra key "", so that key is read here.
        assertEquals(102, goods.getIntent().getIntExtra("", 0));
    }

    @Test
    public void aPullUpAddsTheNextPageOfTheCollection() {
        // Adding 19 copies for user 1 to the one starting collect makes 20, more than one page.
        for (int i = 0; i < 19; i++) {
            Collect c = new Collect();
            c.id = 1000 + i;
            c.userId = 1;
            c.goodsId = 101;
            c.publishTime = backend.state().collects.get(0).publishTime;
            backend.state().collects.add(c);
        }
        MyFragment my = openMy(true);
        clickIn(my, R.id.tv_collection);
        CollectActivity collect = startNext(CollectActivity.class);
        RecyclerView list = collect.findViewById(R.id.lv_collect);
        // The first load shows 15 of the 20, so a page holds 15, and loadMore brings the remaining
        // 5.
        assertEquals(15, list.getAdapter().getItemCount());
        loadMore(collect.findViewById(R.id.smart_collect));
        // settle lets the load-more response arrive before the rows are counted.
        settle();
        assertEquals(20, list.getAdapter().getItemCount());
    }

    private FootActivity openFeet() {
        MyFragment my = openMy(true);
        clickIn(my, R.id.tv_footprint);
        return startNext(FootActivity.class);
    }

    /** The grid of one date row. */
    private static GridView day(RecyclerView list, int i) {
        return row(list, i).findViewById(R.id.gv_foot);
    }

    @Test
    public void footprintsAreGroupedByDateAndTheCheckedOnesDeleted() {
        // Works out the expected grouping: footprints sorted newest first, with characters 0 to 9
        // of each publishTime added to an ordered set. The set then holds the distinct dates in
        // display order.
        LinkedHashSet<String> dates = new LinkedHashSet<>();
        List<Foot> feet = new ArrayList<>(backend.footprints(PHONE));
        feet.sort((a, b) -> b.publishTime.compareTo(a.publishTime));
        for (Foot f : feet) {
            dates.add(f.publishTime.substring(0, 10));
        }
        FootActivity foot = openFeet();
        RecyclerView list = foot.findViewById(R.id.lv_foot);
        row(list, 0);
        assertEquals(dates.size(), list.getAdapter().getItemCount());
        assertEquals(dates.iterator().next(), textIn(row(list, 0), R.id.tv_foot_time));

        // img_right switches to edit mode, where the delete button and each item's check box
        // become visible.
        click(foot, R.id.img_right);
        assertEquals(View.VISIBLE, foot.findViewById(R.id.tv_foot_del).getVisibility());
        GridView grid = day(list, 0);
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.iv_foot_check).getVisibility());
        // Checks the first item of the newest date, which is the newest footprint.
        grid.getChildAt(0).findViewById(R.id.iv_foot_check).performClick();
        click(foot, R.id.tv_foot_del);
        // PHONE starts with 2 footprints, so deleting the checked one leaves 1.
        waitFor(() -> backend.footprints(PHONE).size() == 1);
        // the newest one (goods 101) was deleted
        assertEquals(103, backend.footprints(PHONE).get(0).goodsId);
        // The list rebuilds to one date holding one item, and edit mode ends, hiding the delete
        // button.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && day(list, 0).getCount() == 1);
        assertEquals(View.GONE, foot.findViewById(R.id.tv_foot_del).getVisibility());
    }

    @Test
    public void deletingWithNothingCheckedAsksToChoose() {
        FootActivity foot = openFeet();
        row(foot.findViewById(R.id.lv_foot), 0);
        click(foot, R.id.img_right);
        click(foot, R.id.tv_foot_del);
        // With nothing checked, the toast appears at once and no delete request is sent, so both
        // footprints remain.
        assertEquals("请选择要删除的足迹", lastToast());
        assertEquals(2, backend.footprints(PHONE).size());
    }

    @Test
    public void aFootprintOpensItsGoods() {
        FootActivity foot = openFeet();
        day(foot.findViewById(R.id.lv_foot), 0).getChildAt(0).performClick();
        GoodsActivity goods = startNext(GoodsActivity.class);
        // The first grid item of the newest date is goods 101, the newest footprint.
        assertEquals(101, goods.getIntent().getIntExtra("", 0));
    }
}
