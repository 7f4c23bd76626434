/*
 * Opens the seckill screen through the first home banner and checks its two lists: the time slots
 * from the seckill request, and the goods of whichever slot is checked. Selecting a slot moves the
 * single check mark and swaps the goods list. A goods row opens GoodsActivity in seckill mode,
 * with a "type" extra of 1 and the goods bean under "goods".
 */
package com.evvaren.frulttree.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.goods.GoodsListBean;
import com.evvaren.frulttree.bean.goods.SeckillBean;
import com.evvaren.frulttree.ui.activity.home.GoodsActivity;
import com.evvaren.frulttree.ui.activity.home.SeckillActivity;

import org.junit.Test;

/** SeckillActivity: the time slots of goods/userGetSpecialGoodsList and their goods. */
public class SeckillTest extends HomeBase {

    @Test
    public void seckillShowsEachSlotsGoodsAndOpensThemInSeckillMode() {
        clickBanner(home(), 0);
        SeckillActivity s = startNext(SeckillActivity.class);
        RecyclerView slots = s.findViewById(R.id.lv_time);
        RecyclerView goods = s.findViewById(R.id.lv_seckill);
        // Both lists are filled after the seckill response, so the test waits for the slot adapter
        // before counting.
        waitFor(() -> slots.getAdapter() != null);
        assertEquals(2, slots.getAdapter().getItemCount());
        BaseQuickAdapter<?> times = (BaseQuickAdapter<?>) slots.getAdapter();
        // The first slot is checked by default and its two goods are listed.
        assertTrue(((SeckillBean) times.getItem(0)).isCheck());
        assertEquals(2, goods.getAdapter().getItemCount());

        // Clicking slot 1 moves the check so only one slot stays checked, and the goods list
        // reloads with that slot's single item.
        clickRow(slots, 1);
        assertTrue(((SeckillBean) times.getItem(1)).isCheck());
        assertFalse(((SeckillBean) times.getItem(0)).isCheck());
        assertEquals(1, goods.getAdapter().getItemCount());
        clickRow(goods, 0);
        GoodsActivity g = startNext(GoodsActivity.class);
        assertEquals(1, g.getIntent().getIntExtra("type", 0));
        assertEquals(102, g.getIntent().<GoodsListBean>getParcelableExtra("goods").getGoodsId());
        // The fixture's second slot has not started yet, so its detail page shows the not-started
        // label and a disabled buy button.
        assertEquals("未开始", text(g, R.id.tv_now_buy));
        assertFalse(g.findViewById(R.id.tv_now_buy).isEnabled());
        waitFor(() -> ((ViewPager) g.findViewById(R.id.vp_goods)).getAdapter() != null);
    }
}
