/*
 * Robolectric tests for the shipping address screens, all run after logging in as 13800000000
 * against the test server. That server starts with two addresses, the Beijing one as the default
 * and a Shanghai one, which the tests find by their texts. Screens are opened directly by intent.
 * The helpers below walk the three-level district picker, hand its result back as Android would,
 * bring a screen back to the front, and find list rows by text. Each test checks both the screen
 * and the records in app.server's store.
 */
package com.cn.elvanor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.test.platform.app.InstrumentationRegistry;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.cn.elvanor.activity.AddRessActivity;
import com.cn.elvanor.activity.AddressListActivity;
import com.cn.elvanor.activity.ChoseCityActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.cn.elvanor.AppDriver.click;
import static com.cn.elvanor.AppDriver.texts;
import static com.cn.elvanor.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shipping addresses: add with the district picked over three levels, edit, default, delete, select for an order. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private AppDriver app;
    /**
     * The application context, used to build every intent in these tests.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Every test starts logged in.
        app.login("13800000000", "123456");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private AddressListActivity manage() throws Exception {
        // Extra type "1" opens the list in management mode; the wait ends once the seeded default
        // address has appeared.
        AddressListActivity list = (AddressListActivity) app.open(new Intent(context, AddressListActivity.class).putExtra("type", "1"));
        app.await(() -> texts(list).contains("北京市北京市朝阳区建国路88号院3号楼"), 10000);
        app.run(0);
        return list;
    }

    @Test
    public void addAnAddressWithItsDistrictPickedOverThreeLevels() throws Exception {
        AddressListActivity list = manage();
        assertTrue(texts(list).contains("管理收货地址"));
        assertTrue(texts(list).contains("上海市上海市浦东新区世纪大道100号"));
        // The list masks the middle four digits: 13800000000 shows as 138****0000.
        assertTrue(texts(list).contains("138****0000"));

        click(list, "新建收货地址");
        AddRessActivity form = app.until(AddRessActivity.class, 100);
        assertTrue(texts(form).contains("新建收货地址"));
        type(form, R.id.ares_name, "李雷");
        type(form, R.id.ares_phone, "13911112222");
        type(form, R.id.ares_address_details, "科技园路1号");
        // no district yet: save stays off
        assertFalse(form.findViewById(R.id.save_address).isEnabled());

        form.findViewById(R.id.add_address_layout).performClick();
        ChoseCityActivity city = app.until(ChoseCityActivity.class, 100);
        // Each pick taps a row and waits for the next level to show the named entry; the title
        // holds the names picked so far, such as "广东省" and then "广东省深圳市".
        pick(city, "广东省", "广州市");
        assertEquals("广东省", title(city));
        pick(city, "深圳市", "南山区");
        assertEquals("广东省深圳市", title(city));
        // The last level gets null for next: this tap ends the picker, and returnResult delivers
        // its result to the form.
        pick(city, "南山区", null);
        returnResult(form, city);
        assertTrue(texts(form).contains("广东省深圳市南山区"));
        // With a district chosen and the other fields filled, save is enabled.
        assertTrue(form.findViewById(R.id.save_address).isEnabled());

        click(form, "保存");
        app.awaitTip("保存成功");
        assertTrue(form.isFinishing());
        back(list);
        app.await(() -> texts(list).contains("广东省深圳市南山区科技园路1号"), 10000);
        assertTrue(texts(list).contains("李雷"));
        // Two seeded addresses plus the new one make three rows.
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.address_recyler)).getAdapter().getItemCount());
        // The new record is the third in the store; its pcdt holds the three picked level ids,
        // each followed by a comma.
        JsonObject saved = app.server.getStore().list("addresses").get(2).getAsJsonObject();
        assertEquals("3,302,30201,", saved.get("pcdt").getAsString());
        // The default box was left unchecked, so the new address is not the default.
        assertEquals("0", saved.get("is_default").getAsString());
    }

    @Test
    public void editAnAddressAndMakeItTheDefault() throws Exception {
        AddressListActivity list = manage();
        // the default address comes first and wears the badge
        assertEquals(View.VISIBLE, row(list, "建国路88号院3号楼").findViewById(R.id.mo_ad).getVisibility());
        assertEquals(View.GONE, row(list, "世纪大道100号").findViewById(R.id.mo_ad).getVisibility());

        row(list, "世纪大道100号").findViewById(R.id.data_update).performClick();
        AddRessActivity form = app.until(AddRessActivity.class, 100);
        assertTrue(texts(form).contains("编辑收货地址"));
        // Editing shows the saved district, so save is enabled before anything changes.
        assertTrue(texts(form).contains("上海市上海市浦东新区"));
        assertTrue(form.findViewById(R.id.save_address).isEnabled());
        type(form, R.id.ares_address_details, "世纪大道200号");
        // Checking but_chose makes the edited address the default when it is saved.
        form.findViewById(R.id.but_chose).performClick();
        assertTrue(((CheckBox) form.findViewById(R.id.but_chose)).isChecked());
        click(form, "保存");
        app.awaitTip("保存成功");
        back(list);
        app.await(() -> texts(list).contains("上海市上海市浦东新区世纪大道200号"), 10000);
        app.run(0);

        assertEquals(View.VISIBLE, row(list, "世纪大道200号").findViewById(R.id.mo_ad).getVisibility());
        assertEquals(View.GONE, row(list, "建国路88号院3号楼").findViewById(R.id.mo_ad).getVisibility());
        // The new default moves above the old one, and the old one loses its badge.
        assertTrue(texts(list).indexOf("上海市上海市浦东新区世纪大道200号") < texts(list).indexOf("北京市北京市朝阳区建国路88号院3号楼"));
        // Editing changes the record in place; the store still has two addresses.
        assertEquals(2, app.server.getStore().list("addresses").size());
    }

    @Test
    public void deletingEveryAddressShowsTheEmptyStateThatAddsOne() throws Exception {
        AddressListActivity list = manage();
        row(list, "世纪大道100号").findViewById(R.id.del).performClick();
        app.awaitTip("删除成功");
        // One delete leaves one row; deleting the last one below turns the list into the empty
        // state.
        app.await(() -> ((RecyclerView) list.findViewById(R.id.address_recyler)).getAdapter().getItemCount() == 1, 10000);
        app.run(0);
        assertFalse(texts(list).contains("上海市上海市浦东新区世纪大道100号"));

        row(list, "建国路88号院3号楼").findViewById(R.id.del).performClick();
        app.await(() -> texts(list).contains("还没有收货地址"), 10000);
        // In the empty state the list part is gone, and add_address opens the form in add mode.
        assertEquals(View.GONE, list.findViewById(R.id.address_data).getVisibility());
        list.findViewById(R.id.add_address).performClick();
        assertEquals("add", app.until(AddRessActivity.class, 100).getIntent().getStringExtra("type"));
    }

    @Test
    public void selectAnAddressForAnOrderAndSubmitItOnce() throws Exception {
        // Extra type "2" with id "1" opens the list for choosing the address of that order.
        AddressListActivity list = (AddressListActivity) app.open(new Intent(context, AddressListActivity.class).putExtra("type", "2").putExtra("id", "1"));
        app.await(() -> texts(list).contains("提交订单"), 10000);
        app.run(0);
        assertTrue(texts(list).contains("选择收货地址"));
        // The default address is checked when the screen opens.
        assertTrue(((CheckBox) row(list, "建国路88号院3号楼").findViewById(R.id.but_chose)).isChecked());

        // the user picks the other address
        CheckBox other = row(list, "世纪大道100号").findViewById(R.id.but_chose);
        other.performClick();
        app.run(0);
        // The check boxes act as a single choice: checking one unchecks the other.
        assertTrue(((CheckBox) row(list, "世纪大道100号").findViewById(R.id.but_chose)).isChecked());
        assertFalse(((CheckBox) row(list, "建国路88号院3号楼").findViewById(R.id.but_chose)).isChecked());
        click(list, "提交订单");
        app.await(list::isFinishing, 10000);
        assertTrue(list.isFinishing());
        JsonObject order = app.server.getStore().list("exchange_orders").get(0).getAsJsonObject();
        // The order keeps the chosen address's id and its full text, which starts with the
        // Shanghai address.
        assertEquals("2", order.get("address_id").getAsString());
        assertTrue(order.get("address").getAsString().startsWith("上海市上海市浦东新区世纪大道100号"));

        AddressListActivity again = (AddressListActivity) app.open(new Intent(context, AddressListActivity.class).putExtra("type", "2").putExtra("id", "1"));
        app.await(() -> texts(again).contains("提交订单"), 10000);
        app.run(0);
        click(again, "提交订单");
        // Submitting the same order a second time is refused with a tip and the screen stays open.
        app.awaitTip("该订单已提交");
        assertFalse(again.isFinishing());
    }

    @Test
    public void theDistrictPickerStepsBackALevelAtATime() throws Exception {
        AddRessActivity form = (AddRessActivity) app.open(new Intent(context, AddRessActivity.class).putExtra("type", "add"));
        form.findViewById(R.id.add_address_layout).performClick();
        ChoseCityActivity city = app.until(ChoseCityActivity.class, 100);
        app.await(() -> texts(city).contains("广东省"), 10000);
        // Before any pick the title reads "城市".
        assertEquals("城市", title(city));
        pick(city, "广东省", "广州市");
        pick(city, "深圳市", "南山区");
        assertEquals("广东省深圳市", title(city));

        // Going back drops one level: the title loses its last name and the cities of 广东省 are
        // listed again, without the districts.
        city.onBackPressed();
        app.run(0);
        assertEquals("广东省", title(city));
        assertTrue(texts(city).contains("广州市"));
        assertFalse(texts(city).contains("南山区"));
        // The back view steps up one more level, to the province list and the "城市" title.
        city.findViewById(R.id.back).performClick();
        app.run(0);
        assertEquals("城市", title(city));
        assertTrue(texts(city).contains("上海市"));
        // the way back in, then a different city
        pick(city, "广东省", "广州市");
        pick(city, "广州市", "天河区");
        pick(city, "天河区", null);
        returnResult(form, city);
        assertTrue(texts(form).contains("广东省广州市天河区"));
    }

    @Test
    public void aWrongPhoneNumberIsRefusedWithTheServersMessage() throws Exception {
        AddRessActivity form = (AddRessActivity) app.open(new Intent(context, AddRessActivity.class).putExtra("type", "add"));
        type(form, R.id.ares_name, "李雷");
        // A seven-digit number passes the form but the server refuses it; the store keeps its two
        // addresses.
        type(form, R.id.ares_phone, "1391111");
        type(form, R.id.ares_address_details, "科技园路1号");
        form.findViewById(R.id.add_address_layout).performClick();
        ChoseCityActivity city = app.until(ChoseCityActivity.class, 100);
        pick(city, "上海市", "上海市");
        pick(city, "上海市", "徐汇区");
        pick(city, "徐汇区", null);
        returnResult(form, city);
        click(form, "保存");
        app.awaitTip("请填写正确的手机号");
        assertFalse(form.isFinishing());
        assertEquals(2, app.server.getStore().list("addresses").size());
    }

    /** Taps a row of the picker, then waits for the next level to show this entry (null: the pick ends it). */
    private void pick(ChoseCityActivity city, String name, String next) throws Exception {
        // Waits before the tap too, so the row for name exists when it is searched.
        loaded(city);
        rowOf(city, name).performClick();
        if (next != null) {
            loaded(city);
            // Fails the test when the next level does not contain the expected entry.
            assertTrue(rowOf(city, next) != null);
        }
    }

    /** Waits out the picker's loading dialog, then lets the list lay out the level it brought. */
    private void loaded(ChoseCityActivity city) throws Exception {
        app.await(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
        app.run(50);
    }

    /**
     * Only the laid-out children of the list are searched, so an entry scrolled out of view is not
     * found and null is returned. The match is a text of the row, and the returned view is its
     * layout_chose_city child.
     */
    private static View rowOf(ChoseCityActivity city, String name) {
        RecyclerView rows = city.findViewById(R.id.chose_city);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(name)) {
                return rows.getChildAt(i).findViewById(R.id.layout_chose_city);
            }
        }
        return null;
    }

    private static String title(Activity a) {
        return ((android.widget.TextView) a.findViewById(R.id.title)).getText().toString();
    }

    /** Hands the picker's result back to the screen that started it for a result, as Android does. */
    private void returnResult(Activity caller, Activity callee) throws Exception {
        // The picker must have finished itself before its result can be handed back.
        assertTrue(callee.isFinishing());
        // Takes the form's pending start-for-result so the result is matched to that request.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(started.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        app.run(0);
    }

    /** The screen comes back to the front: Android pauses and resumes it. */
    private void back(Activity a) throws Exception {
        // Pausing and then resuming stands in for returning from the form; the tests look for the
        // saved text only after this.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        app.run(0);
    }

    private static View row(AddressListActivity list, String text) {
        RecyclerView rows = list.findViewById(R.id.address_recyler);
        // A row matches when any of its texts contains the given text as a substring.
        for (int i = 0; i < rows.getChildCount(); i++) {
            for (String t : texts(rows.getChildAt(i))) {
                if (t.contains(text)) {
                    return rows.getChildAt(i);
                }
            }
        }
        // Fails with every text of the list, which shows what was on screen instead.
        throw new AssertionError("no address " + text + " in " + texts(rows));
    }
}
