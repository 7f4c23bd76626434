/*
 * Opens the fruit list from the home tab's shortcuts and banner, and checks what each entry lists,
 * sorts and pages. open taps a shortcut and takes the started list. waitForList polls until the
 * list has an exact size and first name, since every load arrives asynchronously. The sort test
 * relies on a page size of 15: one load-more grows the list from 15 rows to 18.
 */
package com.evvaren.frulttree.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.activity.home.FrultListActivity;
import com.evvaren.frulttree.ui.activity.home.GoodsActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** FrultListActivity: goods by type and rank, the goods-type header, paging, the sale-fruit list. */
public class FrultListTest extends HomeBase {

    private FrultListActivity open(int shortcut) {
        home().findViewById(shortcut).performClick();
        return startNext(FrultListActivity.class);
    }

    private static void waitForList(FrultListActivity a, int size, String first) {
        RecyclerView list = a.findViewById(R.id.lv_frult);
        // Checks size and first name together, so that a stale list of the same size from the
        // previous sort cannot pass.
        waitFor(() -> names(list).size() == size && names(list).get(0).equals(first));
    }

    @Test
    public void recommendShortcutListsTheRecommendedGoods() {
        FrultListActivity a = open(R.id.tv_benko_recommend);
        assertEquals("本果推荐", text(a, R.id.tv_title_center));
        waitForList(a, 5, "红富士苹果");
        assertEquals(Arrays.asList("红富士苹果", "赣南脐橙", "海南芒果", "水蜜桃", "砀山梨"), names(a.findViewById(R.id.lv_frult)));
        // The sort bar shows for this entry but is hidden for the new-kind list.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_sort).getVisibility());
    }

    @Test
    public void sortsRestartFromTheFirstPageAndLoadMoreAppendsTheSecond() {
        FrultListActivity a = open(R.id.tv_benko_recommend);
        waitForList(a, 5, "红富士苹果");
        click(a, R.id.tv_sort_price);                 // rank 2: price high to low
        waitForList(a, 15, "五常大米");
        loadMore(a.findViewById(R.id.smart_frult));
        waitForList(a, 18, "五常大米");
        List<String> all = names(a.findViewById(R.id.lv_frult));
        assertEquals("有机小白菜", all.get(17));
        click(a, R.id.tv_sort_sell);                  // rank 1: by sales, from page 1 again
        waitForList(a, 15, "赣南脐橙");
        click(a, R.id.tv_sort_price);                 // second tap: price low to high
        // With prices ascending, the goods that was the last row under the descending sort now
        // heads the list.
        waitForList(a, 15, "有机小白菜");
        click(a, R.id.tv_sort_synthesis);             // back to the entry type's rank
        waitForList(a, 5, "红富士苹果");
    }

    @Test
    public void newKindListsNewestFirstUnderABanner() {
        FrultListActivity a = open(R.id.tv_new_kind);
        RecyclerView list = a.findViewById(R.id.lv_frult);
        waitFor(() -> names(list).size() == 15);
        assertEquals("枇杷", names(list).get(0));
        // The banner is the adapter's single header view, so a header count of 1 confirms it.
        assertEquals(1, ((BaseQuickAdapter<?>) list.getAdapter()).getHeaderLayoutCount());
        assertEquals(View.GONE, a.findViewById(R.id.ll_sort).getVisibility());
    }

    @Test
    public void poultryClaimListsTheClaimGoods() {
        FrultListActivity a = open(R.id.tv_poultry_claim);
        waitForList(a, 2, "散养土鸡认领");
        // There are two claim goods, so the second row is the last one.
        assertEquals("生态鸭认领", names(a.findViewById(R.id.lv_frult)).get(1));
    }

    @Test
    public void categoryMallShowsTheGoodsTypesAndLoadsEachOne() {
        FrultListActivity a = open(R.id.tv_moods_recommend);
        TabLayout tabs = a.findViewById(R.id.tab_type);
        // The tabs are filled by the goods-type load, so their count is awaited before any tab is
        // read.
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("粮油干货", tabs.getTabAt(2).getText().toString());
        settle();         // the first loads (all goods, then the first type's) race: let both land
        loadMore(a.findViewById(R.id.smart_frult));
        settle();
        tabs.getTabAt(2).select();        // a tab change loads its first page
        waitForList(a, 1, "五常大米");
    }

    @Test
    public void saleFruitBannerListsTheOffersAndOpensOne() {
        View v = home();
        clickBanner(v, 3);
        FrultListActivity a = startNext(FrultListActivity.class);
        assertEquals("助农销售", text(a, R.id.tv_title_center));
        RecyclerView list = a.findViewById(R.id.lv_frult);
        waitForList(a, 2, "红富士苹果");
        clickRow(list, 0);
        TextView price = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_single_price);
        assertTrue(price.getText().toString(), price.getText().toString().endsWith("/10.0斤"));
        GoodsActivity goods = startNext(GoodsActivity.class);
        // Sale offers open the goods screen in type 5, the same mode that the sale-fruit path in
        // GoodsPageTest checks.
        assertEquals(5, goods.getIntent().getIntExtra("type", 0));
        // Waiting for the pager adapter lets the goods screen finish setting up before the test
        // ends.
        waitFor(() -> ((ViewPager) goods.findViewById(R.id.vp_goods)).getAdapter() != null);
    }
}
