/*
 * Tests the fruit account screens reached from the my tab: a fruit's detail with its shipments and
 * sales, selling in a chosen size, presenting to a friend and shipping to an address. Each action
 * is checked on screen and in the backend's fruit account. The logged-in user's first account
 * starts at 30.0, and every test works out the expected remainder from that. Helpers from TreeTest
 * open activities in the order the app starts them and settle pending work, so screen state is
 * read only after settling.
 */
package com.evvaren.frulttree.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.MainActivity;
import com.evvaren.frulttree.ui.activity.lobby.AddFriendActivity;
import com.evvaren.frulttree.ui.activity.lobby.FruitSizeActivity;
import com.evvaren.frulttree.ui.activity.lobby.SaleFruitActivity;
import com.evvaren.frulttree.ui.activity.my.FruitDetailActivity;
import com.evvaren.frulttree.ui.activity.my.FrultActivity;
import com.evvaren.frulttree.ui.activity.my.PresentActivity;
import com.evvaren.frulttree.ui.activity.my.SendActivity;
import com.evvaren.frulttree.ui.activity.order.AddressActivity;
import com.evvaren.frulttree.ui.activity.order.LogisticsActivity;

import org.junit.Test;

import standin.backend.Model.ExpressFruit;
import standin.backend.Model.SaleFruit;

/** My fruits, a fruit's detail with its records, and selling, presenting and shipping fruit. */
public class FruitTest extends TreeTest {

    /** My fruits, opened from the "my" tab. */
    private FrultActivity fruits() {
        login(PHONE);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_my);
        settle();
        // The my tab's fragment is tagged "4", and its view exists only after the tab click and
        // the settle above.
        main.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.tv_fruit).performClick();
        FrultActivity fruits = open(FrultActivity.class);
        settle();
        return fruits;
    }

    /**
     * Reads the weight on the user's first fruit account, the one every test here draws from.
     */
    private static double apples() {
        return backend.fruitAccounts(PHONE).get(0).fruitNum;
    }

    /**
     * Expects exactly two fruit rows and opens the first, the 30.0 account.
     */
    private FruitDetailActivity detail() {
        FrultActivity fruits = fruits();
        RecyclerView list = fruits.findViewById(R.id.lv_frult);
        assertEquals(2, count(list));
        row(list, 0).performClick();
        FruitDetailActivity detail = open(FruitDetailActivity.class);
        settle();
        return detail;
    }

    /**
     * Pressing shipment row 1 changes the backend's first express, so the list shows them in
     * reverse of the backend order. Confirming sets that express to status 2 and relabels the
     * button, and pressing it again only shows a toast. Tapping the row opens its logistics with
     * the waybill number.
     */
    @Test
    public void aFruitsDetailListsItsExpressesConfirmsTheShippedOneAndShowsItsLogistics() {
        FruitDetailActivity detail = detail();
        assertEquals("红富士苹果", text(detail, R.id.tv_fruit_name));
        assertEquals("数量：30.0斤", text(detail, R.id.tv_fruit_count));
        RecyclerView sends = detail.findViewById(R.id.lv_send);
        assertEquals(2, count(sends));
        assertEquals(0, count(detail.findViewById(R.id.lv_sale)));
        TextView sure = row(sends, 1).findViewById(R.id.tv_fruit_sure);
        assertEquals("确认收货", sure.getText().toString());
        sure.performClick();
        settle();
        assertEquals(2, backend.expressFruits(PHONE).get(0).status);
        TextView received = row(sends, 1).findViewById(R.id.tv_fruit_sure);
        assertEquals("已收货", received.getText().toString());
        received.performClick();
        settle();
        assertEquals("已确认收货", lastToast());

        row(sends, 1).performClick();
        LogisticsActivity logistics = open(LogisticsActivity.class);
        settle();
        assertEquals("运  单  号：ZT3000000003", text(logistics, R.id.express_company_tv));
    }

    /**
     * The sale size starts at the first size, and picking row 1 switches to the 10-jin size with
     * id 1012. Empty and non-numeric counts give the same prompt. Selling 3 leaves 30 − 3 = 27.0
     * and adds one sale record that the detail lists on return.
     */
    @Test
    public void sellFruitInAPickedSizeTakesItOffTheAccount() {
        FruitDetailActivity detail = detail();
        click(detail, R.id.tv_fruit_sale);
        SaleFruitActivity sale = open(SaleFruitActivity.class);
        settle();
        assertEquals("5斤装", text(sale, R.id.tv_fruit_size));
        click(sale, R.id.tv_fruit_size);
        FruitSizeActivity sizes = open(FruitSizeActivity.class);
        row(sizes.findViewById(R.id.lv_size), 1).performClick();
        returnTo(sale, sizes);
        assertEquals("10斤装", text(sale, R.id.tv_fruit_size));

        click(sale, R.id.tv_sure_sale);
        assertEquals("请输入数量", lastToast());
        type(sale, R.id.tv_fruit_count, ".");   // not a number: the same prompt, no crash
        click(sale, R.id.tv_sure_sale);
        assertEquals("请输入数量", lastToast());
        type(sale, R.id.tv_fruit_count, "3");
        click(sale, R.id.tv_sure_sale);
        settle();
        assertEquals(27.0, apples(), 0.001);
        // The new sale is the last record in the backend list.
        SaleFruit sold = backend.state().saleFruits.get(backend.state().saleFruits.size() - 1);
        assertEquals(1012, sold.sizeId);
        assertEquals(3.0, sold.fruitNum, 0.001);

        // Returning to the detail refreshes both its weight and its sales list.
        returnTo(detail, sale);
        assertEquals("数量：27.0斤", text(detail, R.id.tv_fruit_count));
        RecyclerView sales = detail.findViewById(R.id.lv_sale);
        assertEquals(1, count(sales));
        assertEquals("3.0斤", ((TextView) row(sales, 0).findViewById(R.id.tv_item_msg)).getText().toString());
    }

    /**
     * Presenting is refused until a friend is picked, and picking the one result of a phone-number
     * search fills in the friend's name. Giving 10 moves this user from 30 to 20 and the friend
     * from 12 to 22, and the list shows the new weight on return.
     */
    @Test
    public void presentFruitToAFriendPickedBySearch() {
        FrultActivity fruits = fruits();
        row(fruits.findViewById(R.id.lv_frult), 0).findViewById(R.id.tv_fruit_present).performClick();
        PresentActivity present = open(PresentActivity.class);
        type(present, R.id.tv_fruit_count, "10");
        click(present, R.id.tv_sure_present);
        assertEquals("请选择要赠送的用户", lastToast());

        click(present, R.id.tv_fruit_friend);
        AddFriendActivity pick = open(AddFriendActivity.class);
        EditText search = pick.findViewById(R.id.et_search_friend);
        search.setText("13800000002");
        // The search runs on the enter key, so a key-down event is dispatched instead of a click.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        row(pick.findViewById(R.id.lv_search_friend), 0).performClick();
        returnTo(present, pick);
        assertEquals("果果", text(present, R.id.tv_fruit_friend));

        click(present, R.id.tv_sure_present);
        settle();
        assertEquals(20.0, apples(), 0.001);
        assertEquals(22.0, backend.fruitAccounts("13800000002").get(0).fruitNum, 0.001);
        returnTo(fruits, present);
        assertEquals("数量：20.0斤", ((TextView) row(fruits.findViewById(R.id.lv_frult), 0)
                .findViewById(R.id.tv_fruit_count)).getText().toString());
    }

    /**
     * With a default address, the send screen fills it in and an empty count is refused. Shipping
     * 4 leaves 26.0 and appends a third express at index 2, bound to address 1 and in status 0.
     */
    @Test
    public void shipFruitToMyDefaultAddress() {
        FrultActivity fruits = fruits();
        row(fruits.findViewById(R.id.lv_frult), 0).findViewById(R.id.tv_fruit_send).performClick();
        SendActivity send = open(SendActivity.class);
        settle();
        assertEquals("四川省成都市武侯区人民南路四段1号", text(send, R.id.tv_send_address));
        click(send, R.id.tv_sure_send);
        assertEquals("请输入数量", lastToast());
        type(send, R.id.tv_send_count, "4");
        click(send, R.id.tv_sure_send);
        settle();
        assertEquals(26.0, apples(), 0.001);
        ExpressFruit e = backend.expressFruits(PHONE).get(2);
        assertEquals(1, e.addressId);
        assertEquals(4.0, e.fruitNum, 0.001);
        assertEquals(0, e.status);
    }

    /**
     * Clearing every default before the screen opens leaves the address blank, so sending is
     * refused until one is picked. Picking list row 0 binds address 2 to the new express.
     */
    @Test
    public void withoutADefaultAddressShippingAsksForOneAndUsesThePickedOne() {
        backend.addresses(PHONE).forEach(a -> a.isDefault = 0);
        FrultActivity fruits = fruits();
        row(fruits.findViewById(R.id.lv_frult), 0).findViewById(R.id.tv_fruit_send).performClick();
        SendActivity send = open(SendActivity.class);
        settle();
        type(send, R.id.tv_send_count, "4");
        click(send, R.id.tv_sure_send);
        assertEquals("请选择代寄地址", lastToast());

        click(send, R.id.tv_send_address);
        AddressActivity addresses = open(AddressActivity.class);
        settle();
        row(addresses.findViewById(R.id.lv_address), 0).performClick();
        idle();
        assertEquals("四川省成都市武侯区天府大道中段88号", text(send, R.id.tv_send_address));
        click(send, R.id.tv_sure_send);
        settle();
        assertEquals(2, backend.expressFruits(PHONE).get(2).addressId);
    }

    /**
     * Amounts above the 30.0 held are refused by the backend. Selling 30.5 keeps the sale screen
     * open and the account at 30.0, and shipping 31 adds no express beyond the two seeded.
     */
    @Test
    public void theStandInRefusesMoreFruitThanTheAccountHolds() {
        FrultActivity fruits = fruits();
        row(fruits.findViewById(R.id.lv_frult), 0).findViewById(R.id.tv_fruit_sale).performClick();
        SaleFruitActivity sale = open(SaleFruitActivity.class);
        settle();
        type(sale, R.id.tv_fruit_count, "30.5");
        click(sale, R.id.tv_sure_sale);
        settle();
        assertEquals("果实数量不足", lastToast());
        assertFalse(sale.isFinishing());
        assertEquals(30.0, apples(), 0.001);

        row(fruits.findViewById(R.id.lv_frult), 0).findViewById(R.id.tv_fruit_send).performClick();
        SendActivity send = open(SendActivity.class);
        settle();
        type(send, R.id.tv_send_count, "31");
        click(send, R.id.tv_sure_send);
        settle();
        assertEquals("果实数量不足", lastToast());
        assertEquals(2, backend.expressFruits(PHONE).size());
    }
}
