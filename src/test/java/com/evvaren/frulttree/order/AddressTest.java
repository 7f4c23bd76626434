/*
 * Exercises the address list and editor. addresses() logs in and opens the list once its two
 * seeded rows show, and add() opens an empty editor from it. The area picker is a popup of
 * LoopView wheels that react only to touch. tapNext therefore lays a wheel out and taps one row
 * below its centre, and wheelsLoaded repeats that tap until the area wheel has rows to move onto.
 * The tests compare the saved backend address with the picks and cover the default switch,
 * editing, deleting and a rejected phone number.
 */
package com.evvaren.frulttree.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;

import com.evvaren.frulttree.R;
import com.evvaren.frulttree.ui.activity.order.AddressActivity;
import com.evvaren.frulttree.ui.activity.order.EditAddressActivity;
import com.evvaren.frulttree.widget.LoopView.LoopView;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Model.Address;

/** Addresses: the list from the "my" tab, add with the wheels and the geocoder, edit, default, delete. */
public class AddressTest extends OrderBase {

    private AddressActivity addresses() {
        startApp(PHONE);
        AddressActivity list = fromMy(R.id.tv_address, AddressActivity.class);
        waitFor(() -> rows(list, R.id.lv_address) == 2);
        return list;
    }

    private EditAddressActivity add(AddressActivity list) {
        click(list, R.id.tv_right);
        return startNext(EditAddressActivity.class);
    }

    /** Taps the wheel one row below its centre, as a finger picks the next item. */
    private static void tapNext(LoopView wheel) {
        // A wheel that was never laid out has no height to place the tap in; 360 wide with a large
        // AT_MOST height lets it take its own height.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1 << 20, View.MeasureSpec.AT_MOST));
        wheel.layout(0, 0, 360, wheel.getMeasuredHeight());
        // Half the height is the centre row and a fifth more lands on the row below it; for
        // example, a height of 500 gives y = 250 + 100 = 350.
        float y = wheel.getHeight() / 2f + wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        // A down and an up at the same point 50 ms apart make a tap, not a fling.
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, y, 0));
        idle();
    }

    /** The area wheels once the first province's cities and areas are in (the second area picked). */
    private static View wheelsLoaded() {
        View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        LoopView areas = wheels.findViewById(R.id.lv_area);
        // The area wheel stays empty until the first province's cities and areas arrive, and taps
        // before then leave it at 0, so the tap repeats until it reaches index 1.
        waitFor(() -> {
            tapNext(areas);
            return areas.getSelectedItem() == 1;
        });
        return wheels;
    }

    @Test
    public void addsAnAddressPickedOnTheWheelsAndGeocoded() {
        AddressActivity list = addresses();
        EditAddressActivity edit = add(list);
        type(edit, R.id.et_consignee, "李四");
        type(edit, R.id.et_phone, "13911112222");
        click(edit, R.id.tv_select_area);
        View wheels = wheelsLoaded();
        LoopView areas = wheels.findViewById(R.id.lv_area);
        // Moving the province wheel on by one resets the area wheel to 0 once the new areas load.
        tapNext(wheels.findViewById(R.id.lv_provinces));
        waitFor(() -> areas.getSelectedItem() == 0);
        // One more tap picks the second area of the new province.
        tapNext(wheels.findViewById(R.id.lv_area));
        press(wheels.findViewById(R.id.tv_confirm));
        // The field joins province, city and area with spaces.
        assertEquals("天津市 天津市 河东区", text(edit, R.id.et_area));
        type(edit, R.id.et_address, "漕溪北路1号");

        click(edit, R.id.tv_right);
        waitFor(edit::isFinishing);
        waitFor(() -> rows(list, R.id.lv_address) == 3);
        // The new address comes third, after the two seeded ones.
        Address a = backend.addresses(PHONE).get(2);
        assertEquals("李四", a.name);
        assertEquals("13911112222", a.phone);
        assertEquals("漕溪北路1号", a.address);
        assertEquals("天津市", a.provinceName);
        assertEquals("河东区", a.areaName);
        assertEquals(2, a.provinceId);
        assertEquals(2, a.cityId);
        assertEquals(18, a.areaId);
        // Geocoding the picked area and street fills in the coordinates.
        assertNotNull(a.latitude);
        assertFalse("30.663938".equals(a.latitude));
        // A new address is not the default unless its switch was set.
        assertEquals(0, a.isDefault);
    }

    @Test
    public void editsSetsDefaultAndDeletes() {
        AddressActivity list = addresses();
        press(row(list, R.id.lv_address, 1).findViewById(R.id.iv_item_edit));
        EditAddressActivity edit = startNext(EditAddressActivity.class);
        assertEquals("天府大道中段88号", text(edit, R.id.et_address));
        ((SwitchCompat) edit.findViewById(R.id.sw_address_alert)).setChecked(true);
        // The default switch takes effect at once, before saving: the backend marks address 1 as
        // default and clears address 0.
        waitFor(() -> backend.addresses(PHONE).get(1).isDefault == 1);
        assertEquals(0, backend.addresses(PHONE).get(0).isDefault);
        type(edit, R.id.et_consignee, "王大明");
        click(edit, R.id.tv_right);
        waitFor(edit::isFinishing);
        assertEquals("王大明", backend.addresses(PHONE).get(1).name);
        // The list reloads with the edited address, now the default, in row 0.
        waitFor(() -> text(row(list, R.id.lv_address, 0), R.id.tv_item_phone).startsWith("王大明"));

        press(row(list, R.id.lv_address, 0).findViewById(R.id.iv_item_edit));
        EditAddressActivity again = startNext(EditAddressActivity.class);
        click(again, R.id.tv_address_del);
        // Deleting asks for confirmation in a dialog, and the right-hand button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_right).performClick();
        waitFor(again::isFinishing);
        List<Address> left = backend.addresses(PHONE);
        assertEquals(1, left.size());
        // Row 0 held the address just edited, so the one left is the other seeded address, with id
        // 1.
        assertEquals(1, left.get(0).id);
        waitFor(() -> rows(list, R.id.lv_address) == 1);
    }

    @Test
    public void refusesAPhoneThatIsNot11Characters() {
        EditAddressActivity edit = add(addresses());
        type(edit, R.id.et_consignee, "李四");
        // Ten digits, one short of the eleven a phone number needs.
        type(edit, R.id.et_phone, "1391111222");
        click(edit, R.id.tv_select_area);
        press(wheelsLoaded().findViewById(R.id.tv_confirm));
        // Confirming without moving the province keeps the first province and the second area that
        // wheelsLoaded picked.
        assertEquals("北京市 北京市 西城区", text(edit, R.id.et_area));
        type(edit, R.id.et_address, "漕溪北路1号");
        click(edit, R.id.tv_right);
        waitFor(() -> "请输入正确的手机号!".equals(lastToast()));
        assertFalse(edit.isFinishing());
        // The backend still holds two addresses, so nothing was added.
        assertEquals(2, backend.addresses(PHONE).size());
    }
}
