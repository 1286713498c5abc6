/*
 * Exercises the address list and the address edit form against the test server. The list test
 * loads two addresses, moves the default, opens the edit form, deletes both entries and checks the
 * empty view of a fresh list. The form test picks a region from three wheels and runs the field
 * checks in order. Rows are read by drawing them through Screen.row and flattening their text, and
 * server-backed changes are awaited through the activity's addresses list.
 */
package com.renveto.ui.my.address;

import static com.renveto.ui.my.Screen.confirmDialog;
import static com.renveto.ui.my.Screen.dialog;
import static com.renveto.ui.my.Screen.next;
import static com.renveto.ui.my.Screen.row;
import static com.renveto.ui.my.Screen.texts;
import static com.renveto.ui.my.Screen.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.renveto.ShopTest;
import com.youzi.yz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import antistatic.spinnerwheel.WheelVerticalView;

public class AddressTest extends ShopTest {
	@Test
	public void listMarksTheDefaultSetsAnotherDeletesAndShowsTheEmptyView() throws Exception {
		logIn();
		AddressActivity activity = Robolectric.buildActivity(AddressActivity.class).setup().get();
		await(() -> activity.addresses.size() == 2);
		ListView list = activity.findViewById(R.id.lv);
		// A row reads top to bottom: consignee and phone separated by two spaces, the region, the
		// street, the default label, and then the edit and delete links.
		assertEquals("张三  13800138000\n北京北京东城区\n东长安街1号\n默认收货地址\n编辑\n删除\n", texts(row(list, 0)));
		assertTrue(texts(row(list, 1)).contains("设置为默认"));

		// Tapping defaultIv on the second row is sent to the server. Once its IsDefault is "1",
		// the redrawn rows show the labels swapped.
		row(list, 1).findViewById(R.id.defaultIv).performClick();
		await(() -> "1".equals(activity.addresses.get(1).IsDefault));
		assertTrue(texts(row(list, 1)).contains("默认收货地址"));
		assertTrue(texts(row(list, 0)).contains("设置为默认"));

		// The edit link opens AddressEditActivity with the first address, and the form is filled
		// from it.
		row(list, 0).findViewById(R.id.editTv).performClick();
		AddressEditActivity edit = next(activity);
		assertTrue(texts(edit).contains("编辑收货地址"));
		assertEquals("张三", ((EditText) edit.findViewById(R.id.nameEt)).getText().toString());
		assertEquals("北京北京东城区", edit.areaView.getText().toString());

		// Deleting asks first and goes through the server. "李四", formerly the second row, is then
		// the only one left.
		row(list, 0).findViewById(R.id.delTv).performClick();
		assertEquals("删除地址？", dialog());
		confirmDialog();
		await(() -> activity.addresses.size() == 1);
		assertEquals("删除成功", dialog());
		assertEquals("李四", activity.addresses.get(0).Consignee);
		row(list, 0).findViewById(R.id.delTv).performClick();
		confirmDialog();
		await(() -> activity.addresses.isEmpty());

		// Only a fresh list screen is checked for the empty text and the add button.
		AddressActivity again = Robolectric.buildActivity(AddressActivity.class).setup().get();
		await(() -> texts(again).contains("还没有收获地址"));
		assertTrue(texts(again).contains("新增收货地址"));
	}

	@Test
	public void editFormTakesTheRegionFromTheWheelsAndChecksInOrder() throws Exception {
		logIn();
		AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
		assertTrue(texts(edit).contains("新增收货地址"));
		edit.findViewById(R.id.areaLL).performClick();
		// Wheel indices 2, 1 and 1 pick 广东, 深圳 and 福田区. The area text joins the three names, and
		// address keeps the codes 3, 302 and 30202.
		WheelVerticalView province = ShadowDialog.getLatestDialog().findViewById(R.id.wheel00);
		province.setCurrentItem(2);
		((WheelVerticalView) ShadowDialog.getLatestDialog().findViewById(R.id.wheel01)).setCurrentItem(1);
		((WheelVerticalView) ShadowDialog.getLatestDialog().findViewById(R.id.wheel02)).setCurrentItem(1);
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
		assertEquals("广东深圳福田区", edit.areaView.getText().toString());
		assertEquals("3/302/30202", edit.address.Province + "/" + edit.address.City + "/" + edit.address.District);

		EditText name = edit.findViewById(R.id.nameEt), phone = edit.findViewById(R.id.phoneEt);
		((EditText) edit.findViewById(R.id.addressEt)).setText("深南大道1号");
		// The checks run in order, and each tap stops at the first failing field: the name, then
		// an empty phone, then the phone's format.
		edit.findViewById(R.id.confirmTv).performClick();
		assertEquals("收货人姓名不能为空", toast());
		name.setText("王五");
		edit.findViewById(R.id.confirmTv).performClick();
		assertEquals("手机号码不能为空", toast());
		// The phone pattern is a blank hidden string: no number passes, so the save ends here.
		phone.setText("13700137000");
		edit.findViewById(R.id.confirmTv).performClick();
		assertEquals("手机号码格式错误", toast());

		// Back asks "取消编辑?" and the screen stays open until the dialog is confirmed.
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("取消编辑?", dialog());
		assertFalse(edit.isFinishing());
		confirmDialog();
		assertTrue(edit.isFinishing());
	}
}
