/*
 * Exercises the address screens through the app's own navigation, with helpers from MineScreens
 * for logging in, tapping, following started activities and waiting for text or toasts. openList
 * goes from the mine tab through settings to AddressManageActivity and returns its controller, so
 * a test can pause and resume the list to make it reload. defaultAddress asks the server directly
 * for the member's default address, independent of what the list shows. The tests add an address
 * through the three-level region picker, switch the default, edit and delete rows, return a picked
 * or default address to an order, and check the forms' refusals of bad input.
 */
package com.ixdelio.antmall.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.entity.mine.AddressEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.ixdelio.antmall.ui.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses: the list from settings, adding one with the region picker, default/edit/delete, picking one for an order. */
public class AddressTest extends AppTestBase {
    private static final String ADDRESS_MEMBER = "13900000007";   // seeded "Friend 7" with a home and an office address

    /** The address list of settings, loaded (every seeded address of the member carries the member's phone). */
    private static ActivityController<AddressManageActivity> openList(String nickname, String phone) throws Exception {
        com.ixdelio.antmall.ui.MainActivity main = mineTab(nickname);
        clickText(main, main.getString(R.string.mine_setting));
        follow(PersonSetupActivity.class).findViewById(R.id.rl_address_manage).performClick();
        ActivityController<AddressManageActivity> list = following(AddressManageActivity.class);
        // Returning before the phone appears would let callers look for rows that have not loaded
        // yet.
        waitForText(list.get(), phone);
        return list;
    }

    private static ViewGroup rows(Activity list) {
        // Rows are found in this container by the name they show, through row().
        return list.findViewById(R.id.rlv_content);
    }

    /** The name on the member's default address, as the server holds it. */
    private static String defaultAddress() {
        // Blocks for the first response of the address request, made as the logged-in member. The
        // row with is_top 1 is the default, and null comes back when no row has it.
        for (AddressEntity a : ApiClient.createService(MemberApi.class).getAddresses().toBlocking().first().getData()) {
            if (a.is_top() == 1) return a.getName();
        }
        return null;
    }

    @Test
    public void addAnAddressWithTheRegionPicker() throws Exception {
        login(ADDRESS_MEMBER);
        ActivityController<AddressManageActivity> list = openList("Friend 7", ADDRESS_MEMBER);
        tap(list.get(), R.id.tv_setting);
        AddAddressActivity add = follow(AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("Parcel Locker");
        ((EditText) add.findViewById(R.id.et_tel)).setText("13900000007");
        ((EditText) add.findViewById(R.id.et_detail_address)).setText("3 Station Square");
        ((EditText) add.findViewById(R.id.et_postcode)).setText("310000");

        tap(add, R.id.rl_choose_address);
        // The picker's intent is kept so that returnResult can hand the picker's result back to
        // the add screen that started it.
        Intent choose = nextStarted();
        ChooseAddressActivity picker = MineScreens.<ChooseAddressActivity>open(choose).get();
        // Each level is waited for before it is clicked, because the next level only appears after
        // the previous pick; the third pick closes the picker.
        for (String region : new String[]{"Zhejiang", "Hangzhou", "Xihu"}) {
            waitForText(picker, region);
            clickText(picker, region);
        }
        assertTrue(picker.isFinishing());
        returnResult(add, choose, picker);
        // The region field joins the three picks with hyphens.
        assertEquals("Zhejiang-Hangzhou-Xihu", ((EditText) add.findViewById(R.id.et_belong_address)).getText().toString());

        tap(add, R.id.bt_apply);
        waitFor(add::isFinishing);
        list.pause().resume();   // back on the list, which reloads
        // The list row joins the region names and the detail address with no separators.
        waitForText(list.get(), "ZhejiangHangzhouXihu3 Station Square");
    }

    @Test
    public void defaultEditAndDeleteOnTheList() throws Exception {
        login(ADDRESS_MEMBER);
        AddressManageActivity list = openList("Friend 7", ADDRESS_MEMBER).get();
        CheckBox office = row(rows(list), "Office of Friend 7").findViewById(R.id.rb_default_address);
        office.performClick();
        waitForToast("设置成功");
        // Only one row can be the default: the office checkbox turns on and the home one turns
        // off.
        waitFor(() -> ((CheckBox) row(rows(list), "Office of Friend 7").findViewById(R.id.rb_default_address)).isChecked()
                && !((CheckBox) row(rows(list), "Home of Friend 7").findViewById(R.id.rb_default_address)).isChecked());

        row(rows(list), "Office of Friend 7").findViewById(R.id.tv_eidt).performClick();
        EditAddressActivity edit = follow(EditAddressActivity.class);
        // The edit form shows the stored region without hyphens, unlike the picker's result on the
        // add form.
        assertEquals("ZhejiangHangzhouXihu", ((EditText) edit.findViewById(R.id.et_belong_address)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("Office, 5th floor");
        tap(edit, R.id.bt_apply);
        waitFor(edit::isFinishing);

        row(rows(list), "Home of Friend 7").findViewById(R.id.tv_delete).performClick();
        waitForToast("删除成功");
        list.onBackPressed();
        AddressManageActivity again = openList("Friend 7", ADDRESS_MEMBER).get();   // what the server holds now
        waitForText(again, "Office, 5th floor");
        // The deleted home address is gone from the list built fresh from the server.
        assertFalse(text(again).contains("Home of Friend 7"));

        login("13800000020");   // a member whose addresses were seeded after other members'
        AddressManageActivity own = openList("Shop Tester", "13800000020").get();
        String[] names = {"Shop Tester at work", "Shop Tester"};
        // With i = 0, "Shop Tester at work" becomes the default and "Shop Tester" is cleared. With
        // i = 1, "Shop Tester" becomes the default again, so the member ends as seeded.
        for (int i = 0; i < 2; i++) {   // and back, for the order screens
            String name = names[i], other = names[1 - i];
            row(rows(own), name).findViewById(R.id.rb_default_address).performClick();
            // Waits on both the server's default and the other row's checkbox, so the server and
            // the screen agree before the next turn.
            waitFor(() -> name.equals(defaultAddress()) && !((CheckBox) row(rows(own), other).findViewById(R.id.rb_default_address)).isChecked());
        }
    }

    @Test
    public void anOrderPicksARowOrGetsTheDefaultBack() throws Exception {
        login(MEMBER);
        // With come_order_address set to 1, the list hands an address back to its caller.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), AddressManageActivity.class).putExtra("come_order_address", 1);
        AddressManageActivity list = Robolectric.buildActivity(AddressManageActivity.class, pick).setup().get();
        waitForText(list, "Science Park Road");
        clickText(list, "Ant Tester");
        // Tapping a row finishes the list with RESULT_OK and puts that row's AddressEntity under
        // address_manage.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        AddressEntity picked = (AddressEntity) shadowOf(list).getResultIntent().getSerializableExtra("address_manage");
        assertEquals("13800000000", picked.getTel());

        AddressManageActivity back = Robolectric.buildActivity(AddressManageActivity.class, pick).setup().get();
        waitForText(back, "Science Park Road");
        // Leaving by the back icon still returns an address: the member's default, whose is_top is
        // 1.
        tap(back, R.id.iv_back);
        AddressEntity top = (AddressEntity) shadowOf(back).getResultIntent().getSerializableExtra("address_manage");
        assertEquals(1, top.is_top());
    }

    @Test
    public void addressFormsRefuseMissingRegionNameBadPhoneAndBadPostcode() throws Exception {
        login(MEMBER);
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // On an empty form the missing region is refused first, before the name.
        tap(add, R.id.bt_apply);
        waitForToast("地址未选择");
        // These are the extras a region pick returns; they are delivered below without opening the
        // picker.
        Intent region = new Intent().putExtra("privence_id", "2").putExtra("city_id", "3").putExtra("area_id", "4")
                .putExtra("full_address", "Guangdong-Shenzhen-Nanshan");
        tap(add, R.id.rl_choose_address);
        // nextStarted takes the picker intent the tap started, which receiveResult needs in order
        // to match this answer to that request.
        shadowOf(add).receiveResult(nextStarted(), Activity.RESULT_OK, region);
        tap(add, R.id.bt_apply);
        waitForToast("收货人未填写");
        ((EditText) add.findViewById(R.id.et_name)).setText("Ant Tester");
        ((EditText) add.findViewById(R.id.et_tel)).setText("12345");
        tap(add, R.id.bt_apply);
        // Once the region and name are present, 12345 is refused as a phone number.
        waitForToast("不正确的手机号码");

        // The edit screen needs an address_info extra; an entity with only its id set is enough to
        // open it.
        AddressEntity address = new AddressEntity();
        address.setMaid(1);
        Intent edit = new Intent(add, EditAddressActivity.class).putExtra("address_info", address);
        EditAddressActivity editor = Robolectric.buildActivity(EditAddressActivity.class, edit).setup().get();
        tap(editor, R.id.rl_choose_address);
        shadowOf(editor).receiveResult(nextStarted(), Activity.RESULT_OK, region);
        ((EditText) editor.findViewById(R.id.et_name)).setText("Ant Tester");
        ((EditText) editor.findViewById(R.id.et_tel)).setText("13800000000");
        ((EditText) editor.findViewById(R.id.et_postcode)).setText("05180");
        // Region, name and phone all pass here, so only the five-digit postcode is left to be
        // refused.
        tap(editor, R.id.bt_apply);
        waitForToast("不正确邮编地址");
        assertFalse(editor.isFinishing());
    }
}
