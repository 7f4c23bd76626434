/*
 * Starts screens directly instead of through app navigation, passes each one the extras it reads,
 * and checks their titles, lists and paging. The goods-type grid leads into a category list. The
 * home item fragment is hosted by hand and paged to its end. The more and poultry claim screens
 * are checked for their title and their back button.
 */
package com.evvaren.frulttree.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.home.GoodsType;
import com.evvaren.frulttree.ui.activity.home.FrultListActivity;
import com.evvaren.frulttree.ui.activity.home.GoodsTypeActivity;
import com.evvaren.frulttree.ui.activity.home.MoreActivity;
import com.evvaren.frulttree.ui.activity.home.PoultryClaimActivity;
import com.evvaren.frulttree.ui.fragment.HomeItemFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Collections;

import org.junit.Test;

/** The screens nothing opens, started with the extras their code reads. */
public class CategoryScreensTest extends HomeBase {

    @Test
    public void goodsTypeGridOpensTheListOfACategory() {
        GoodsTypeActivity g = start(GoodsTypeActivity.class);
        assertEquals("分类商城", text(g, R.id.tv_title_center));
        RecyclerView types = g.findViewById(R.id.lv_type);
        // Four goods types are expected. Tapping the second row opens the category list titled
        // with that type's name.
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 4);
        clickRow(types, 1);
        FrultListActivity list = startNext(FrultListActivity.class);
        assertEquals("时令蔬菜", text(list, R.id.tv_title_center));
        RecyclerView goods = list.findViewById(R.id.lv_frult);
        waitFor(() -> names(goods).equals(Collections.singletonList("有机小白菜")));
    }

    @Test
    public void homeItemFragmentPagesTheGoodsOfItsType() {
        GoodsType type = new GoodsType();
        type.setRank(11);
        Bundle args = new Bundle();
        // The fragment reads its GoodsType argument under this key.
        args.putParcelable("", type);
        HomeItemFragment f = new HomeItemFragment();
        f.setArguments(args);
        MoreActivity host = start(MoreActivity.class);
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        // MoreActivity serves only as a host.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView goods = f.getView().findViewById(R.id.lv_goods);
        waitFor(() -> names(goods).size() == 15);
        SmartRefreshLayout smart = f.getView().findViewById(R.id.smart_goods);
        loadMore(smart);
        // A full first page of 15 followed by a load-more that adds nothing ends in the footer's
        // no-more-data state, and the count stays at 15.
        waitFor(() -> noMoreData(smart));
        assertEquals(15, names(goods).size());
    }

    @Test
    public void moreAndPoultryClaimScreensShowTheirTitles() {
        assertEquals("更多", text(start(MoreActivity.class), R.id.tv_title_center));
        PoultryClaimActivity p = start(PoultryClaimActivity.class);
        assertEquals("家禽认领", text(p, R.id.tv_title_center));
        click(p, R.id.tv_back_home);
        assertTrue(p.isFinishing());
    }
}
