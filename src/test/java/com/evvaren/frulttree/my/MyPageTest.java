/*
 * Checks the my tab's summary from the user info, and which screen each entry starts when logged
 * in and when logged out. ENTRIES is a flat list of pairs, a view id at each even index and the
 * expected activity at the next odd index, walked two at a time by both tests.
 */
package com.evvaren.frulttree.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.user.User;
import com.evvaren.frulttree.ui.activity.my.AboutUsActivity;
import com.evvaren.frulttree.ui.activity.my.CollectActivity;
import com.evvaren.frulttree.ui.activity.my.CouponActivity;
import com.evvaren.frulttree.ui.activity.my.CustomerServiceActivity;
import com.evvaren.frulttree.ui.activity.my.FootActivity;
import com.evvaren.frulttree.ui.activity.my.FrultActivity;
import com.evvaren.frulttree.ui.activity.my.InviteActivity;
import com.evvaren.frulttree.ui.activity.my.LoginActivity;
import com.evvaren.frulttree.ui.activity.my.MessageActivty;
import com.evvaren.frulttree.ui.activity.my.PersionalInfoActivity;
import com.evvaren.frulttree.ui.activity.my.ScoreActivity;
import com.evvaren.frulttree.ui.activity.my.SettingActivity;
import com.evvaren.frulttree.ui.activity.my.wallet.BalanceActivity;
import com.evvaren.frulttree.ui.activity.order.AddressActivity;
import com.evvaren.frulttree.ui.activity.order.FrultTreeOrderActivity;
import com.evvaren.frulttree.ui.activity.order.OrderActivity;
import com.evvaren.frulttree.ui.activity.order.SaleListActivity;
import com.evvaren.frulttree.ui.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The my tab: the user's summary from user/getInfo and the screen each entry opens. */
public class MyPageTest extends MyAreaTest {
    private static final Object[] ENTRIES = {
            R.id.tv_order, OrderActivity.class, R.id.tv_fruit, FrultActivity.class,
            R.id.tv_frulttree, FrultTreeOrderActivity.class, R.id.tv_sale, SaleListActivity.class,
            R.id.tv_address, AddressActivity.class, R.id.tv_collection, CollectActivity.class,
            R.id.tv_footprint, FootActivity.class, R.id.iv_user_head, PersionalInfoActivity.class,
            R.id.tv_service, CustomerServiceActivity.class, R.id.tv_friend, InviteActivity.class,
            R.id.tv_about_me, AboutUsActivity.class, R.id.iv_setting, SettingActivity.class,
            R.id.ll_coupon, CouponActivity.class, R.id.ll_balance, BalanceActivity.class,
            R.id.ll_score, ScoreActivity.class, R.id.iv_meeage, MessageActivty.class};

    @Test
    public void showsTheUsersDataAndEachEntryOpensItsScreen() {
        MyFragment my = openMy(true);
        View v = my.getView();
        assertEquals("果农小王", textIn(v, R.id.tv_user_name));
        assertEquals("男", textIn(v, R.id.tv_user_info));
        assertEquals("2000分", textIn(v, R.id.tv_score_count));
        assertEquals("2张", textIn(v, R.id.tv_coupon_count));
        // Only the amount is checked, since the balance text may carry more around it.
        assertEquals(true, textIn(v, R.id.tv_blacnce_count).contains("500.00"));
        for (int i = 0; i < ENTRIES.length; i += 2) {
            clickIn(my, (Integer) ENTRIES[i]);
            // getNextStartedActivity takes the started intent off the queue, so each loop pass
            // reads only its own click.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) ENTRIES[i + 1]).getName(), next.getComponent().getClassName());
            // These two screens are given the User parcel, and its phone must be the logged-in
            // user's.
            if (ENTRIES[i + 1] == PersionalInfoActivity.class || ENTRIES[i + 1] == BalanceActivity.class) {
                assertEquals("13800000001", ((User) next.getParcelableExtra("")).getPhone());
            }
        }
    }

    @Test
    public void loggedOutOnlyServiceAboutAndMessagesOpenTheRestAsksToLogIn() {
        MyFragment my = openMy(false);
        for (int i = 0; i < ENTRIES.length; i += 2) {
            clickIn(my, (Integer) ENTRIES[i]);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Logged out, only these three entries open their own screen; every other entry starts
            // LoginActivity instead.
            Class<?> free = ENTRIES[i + 1] == CustomerServiceActivity.class || ENTRIES[i + 1] == AboutUsActivity.class
                    || ENTRIES[i + 1] == MessageActivty.class ? (Class<?>) ENTRIES[i + 1] : LoginActivity.class;
            assertEquals(free.getName(), next.getComponent().getClassName());
        }
    }
}
