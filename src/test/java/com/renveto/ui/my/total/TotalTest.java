package com.renveto.ui.my.total;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renveto.ShopTest;
import com.renveto.storage.LoginState;
import com.renveto.ui.MainActivity;
import com.renveto.ui.my.MyFragment;
import com.renveto.ui.my.message.CashLogActivity;
import com.youzi.yz.R;
import com.yintong.pay.utils.MobileSecurePayer;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import x.jseven.util.DateUtils;

/** Runs in name order: recharges and the withdrawal change what the earlier tests read. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TotalTest extends ShopTest {
	@After
	public void unpaid() {
		MobileSecurePayer.setResult("{\"ret_code\":\"9999\",\"ret_msg\":\"支付未完成\",\"result_pay\":\"FAILURE\"}");
	}

	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** MainActivity, tab 4, "我的账单" (logged in). */
	static MyTotalActivity openAssets() throws Exception {
		logIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivity.selectTab(4);
		await(() -> main.getSupportFragmentManager().findFragmentByTag("5") != null);
		MyFragment my = (MyFragment) main.getSupportFragmentManager().findFragmentByTag("5");
		my.getView().findViewById(R.id.itemLayout01_my).performClick();
		MyTotalActivity a = next(main, MyTotalActivity.class);
		await(() -> a.userInfo != null && !money(a).items.isEmpty() && !bonus(a).items.isEmpty());
		return a;
	}

	static MyMoneyFragment money(MyTotalActivity a) {
		return (MyMoneyFragment) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
	}

	static MyBonusFragment bonus(MyTotalActivity a) {
		return (MyBonusFragment) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
	}

	/** Each list row's shown texts, joined with "|". */
	static List<String> rows(PullToRefreshListView list) {
		ListView lv = list.getRefreshableView();
		List<String> rows = new ArrayList<>();
		if (lv.getAdapter() == null) return rows;
		for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++)
			rows.add(String.join("|", texts(lv.getAdapter().getView(i, null, lv))));
		return rows;
	}

	static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		if (v.getVisibility() != View.VISIBLE) return out;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String time(String seconds) {
		return DateUtils.formatTimestamp(seconds, DateUtils.minuteFormat);
	}

	/** The latest dialog, once it shows this message. */
	static Dialog dialog(String message) throws InterruptedException {
		await(() -> message.equals(dialogText()));
		assertEquals(message, dialogText());
		return ShadowDialog.getLatestDialog();
	}

	static String dialogText() {
		Dialog d = ShadowDialog.getLatestDialog();
		TextView content = d == null || !d.isShowing() ? null : d.findViewById(R.id.content);
		return content == null ? null : content.getText().toString();
	}

	static void confirm(Dialog d) {
		d.findViewById(R.id.bt_confirm).performClick();
	}

	@Test
	public void aFailedNextPageIsAskedForAgainOnTheNextPullUp() throws Exception {
		MyTotalActivity a = openAssets();
		LoginState.resetCookies(); // the next pages' requests are refused: 请先登录
		new MyBonusRefreshListener(bonus(a)).onPullUpToRefresh(bonus(a).listView);
		new MyMoneyRefreshListener(money(a)).onPullUpToRefresh(money(a).listView);
		await(() -> texts(bonus(a).emptyLayout).contains("请先登录") && texts(money(a).emptyLayout).contains("请先登录"));
		assertEquals("1 1", bonus(a).pageNo + " " + money(a).pageNo);
	}

	@Test
	public void aFailedNextRecordsPageIsAskedForAgainOnTheNextPullUp() throws Exception {
		logIn();
		IncomeLogActivity income = start(IncomeLogActivity.class, new Intent());
		await(() -> !income.logs.isEmpty());
		LoginState.resetCookies(); // the next pages' requests are refused: 请先登录
		PayoutLogActivity payout = start(PayoutLogActivity.class, new Intent());
		await(() -> texts(payout.emptyLayout).contains("请先登录"));
		new IncomeLogRefreshListener(income).onPullUpToRefresh(income.listView);
		new PayoutLogRefreshListener(payout).onPullUpToRefresh(payout.listView);
		await(() -> texts(income.emptyLayout).contains("请先登录") && texts(payout.emptyLayout).contains("请先登录"));
		assertEquals("1 1", income.page + " " + payout.page);
	}

	@Test
	public void assetsShowBalanceMoneyAndBonusRecordsAndOpenWithdrawScreens() throws Exception {
		MyTotalActivity a = openAssets();
		assertEquals("500.00", text(a, R.id.totalTv));
		assertEquals(List.of("资金明细|订单支付|" + time("1700086400") + "|-100.00", "在线充值|" + time("1700000000") + "|+600.00"),
				rows(money(a).listView));
		assertEquals(List.of("红利明细|西湖龙井|66.00|" + time("1700086400") + "|+6.60", "小李|198.00|" + time("1700000000") + "|+9.90"),
				rows(bonus(a).listView));
		assertEquals("红利明细(16.5元)", a.tabBar.textViews[1].getText().toString());
		((View) a.tabBar.textViews[1].getParent()).performClick();
		assertEquals(1, a.pager.getCurrentItem());

		a.titleBar.rightView.performClick();
		assertEquals(CashLogActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.payoutLL).performClick();
		MyTotalOutActivity out = next(a, MyTotalOutActivity.class);
		assertEquals("500.00元", text(out, R.id.ktTv));
	}

	@Test
	public void incomeRecordsShowEachRechargeAndPayoutLogAsItsCodeAllows() throws Exception {
		// Logged out: logged in, its reply has no "todo" list and onResult throws (see the note).
		PayoutLogActivity payout = start(PayoutLogActivity.class, new Intent());
		await(() -> payout.emptyLayout.getVisibility() == View.VISIBLE && texts(payout.emptyLayout).contains("请先登录"));
		assertEquals("充值记录", text(payout, R.id.title));
		assertTrue(texts(payout.emptyLayout).contains("请先登录"));

		logIn();
		IncomeLogActivity log = start(IncomeLogActivity.class, new Intent());
		await(() -> !log.logs.isEmpty());
		assertEquals(List.of("银行卡支付|" + IncomeLogAdapter.formatTime("1700000000") + "|600.00|充值成功"), rows(log.listView));
	}

	@Test
	public void rechargeWithPickedOrTypedAmountEndsUnpaid() throws Exception {
		logIn();
		IncomeActivity a = start(IncomeActivity.class, new Intent());
		assertEquals("充值：￥100", text(a, R.id.totalTv));
		a.findViewById(R.id.moneyTv02).performClick();
		assertEquals("200元", text(a, R.id.amountTv));
		assertEquals("充值：￥200", text(a, R.id.totalTv));
		EditText custom = a.findViewById(R.id.amountEt);
		custom.requestFocus();
		custom.setText("");
		assertFalse(a.findViewById(R.id.confirmTv).isEnabled());
		custom.setText("35");
		assertEquals("35元", text(a, R.id.amountTv));
		assertEquals("充值：￥35", text(a, R.id.totalTv));
		assertTrue(a.findViewById(R.id.confirmTv).isEnabled());

		a.findViewById(R.id.confirmTv).performClick();
		confirm(dialog("支付未完成，交易状态码:9999"));
		assertFalse(a.isFinishing());

		IncomeLogActivity log = start(IncomeLogActivity.class, new Intent());
		await(() -> log.logs.size() > 1);
		assertEquals("35.00", log.logs.get(0).RechargeAmount);
		assertTrue(rows(log.listView).get(0).endsWith("|35.00|充值失败"));
	}

	/** The recharge's pay screen answers with this result. */
	static String pay(IncomeActivity a, String retCode, String resultPay) throws Exception {
		MobileSecurePayer.setResult("{\"ret_code\":\"" + retCode + "\",\"ret_msg\":\"交易结果\",\"result_pay\":\"" + resultPay + "\"}");
		ShadowDialog.reset();
		a.findViewById(R.id.confirmTv).performClick();
		await(() -> dialogText() != null);
		return dialogText();
	}

	@Test
	public void rechargePayResultBranches() throws Exception {
		logIn();
		IncomeActivity a = start(IncomeActivity.class, new Intent());
		assertEquals("交易结果，交易状态码:0000", pay(a, "0000", "FAILURE"));
		confirm(ShadowDialog.getLatestDialog());
		assertFalse(a.isFinishing());
		assertEquals("支付提示", pay(a, "2008", "FAILURE"));
		assertEquals("交易结果，交易状态码:1004", pay(a, "1004", "FAILURE"));

		assertEquals("交易结果，交易状态码:2008", pay(a, "2008", "PROCESSING"));
		assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
		assertEquals("交易结果", pay(a, "0000", "SUCCESS"));
		assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
		confirm(ShadowDialog.getLatestDialog());
		assertTrue(a.isFinishing());
	}

	static void fillBank(MyTotalConfirmActivity c, String... values) {
		int[] ids = {R.id.cardNameEt, R.id.cardNameEt2, R.id.cardNoEt, R.id.idNameEt, R.id.idNoEt};
		for (int i = 0; i < ids.length; i++) ((EditText) c.findViewById(ids[i])).setText(i < values.length ? values[i] : "");
	}

	static final String[] BANK = {"工商银行", "西湖支行", "6222000011112222", "张三", "330102199001011234"};

	@Test
	public void withdrawChecksAmountBankFieldsAndTheServerRefusesShortBalance() throws Exception {
		MyTotalActivity a = openAssets();
		a.findViewById(R.id.payoutLL).performClick();
		MyTotalOutActivity out = next(a, MyTotalOutActivity.class);
		((EditText) out.findViewById(R.id.amountEt)).setText("500.01");
		out.findViewById(R.id.confirmTv).performClick();
		confirm(dialog("提现金额不能大于可提金额"));
		((EditText) out.findViewById(R.id.amountEt)).setText("0");
		out.findViewById(R.id.confirmTv).performClick();
		confirm(dialog("提现金额需大于0元"));
		assertNull(shadowOf(out).getNextStartedActivity());

		// As step 1 would start it, had the balance known there been out of date.
		MyTotalConfirmActivity c = start(MyTotalConfirmActivity.class, new Intent().putExtra("amount", "9999"));
		String[] toasts = {"银行名称不能为空", "开户支行不能为空", "银行卡号不能为空", "开户姓名不能为空", "开户卡号不能为空"};
		for (int i = 0; i < toasts.length; i++) {
			fillBank(c, Arrays.copyOf(BANK, i));
			c.findViewById(R.id.confirmTv).performClick();
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
		}
		fillBank(c, BANK);
		c.findViewById(R.id.confirmTv).performClick();
		confirm(dialog("余额不足"));
		assertFalse(c.isFinishing());

		c.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		confirm(dialog("取消编辑?"));
		assertTrue(c.isFinishing());
	}

	@Test
	public void withdrawIsAppliedDebitedAndListedInWithdrawRecords() throws Exception {
		MyTotalActivity a = openAssets();
		a.findViewById(R.id.payoutLL).performClick();
		MyTotalOutActivity out = next(a, MyTotalOutActivity.class);
		((EditText) out.findViewById(R.id.amountEt)).setText("100");
		out.findViewById(R.id.confirmTv).performClick();
		MyTotalConfirmActivity c = next(out, MyTotalConfirmActivity.class);
		assertEquals("100元", text(c, R.id.amountTv));
		fillBank(c, BANK);
		c.findViewById(R.id.confirmTv).performClick();
		confirm(dialog("提现申请已提交，请等待审核"));
		assertTrue(c.isFinishing());

		a.titleBar.rightView.performClick();
		CashLogActivity cash = next(a, CashLogActivity.class);
		PullToRefreshListView list = cash.findViewById(R.id.ptrLv);
		await(() -> !rows(list).isEmpty());
		assertEquals(List.of("提现申请100元|" + time(cashTime(list)) + "|已提交申请"), rows(list));

		MyTotalActivity again = start(MyTotalActivity.class, new Intent());
		// The balance (the server's, not the one kept from the login) and the money list come in two requests.
		await(() -> again.userInfo != null && "400.00".equals(text(again, R.id.totalTv)) && !money(again).items.isEmpty());
		assertEquals("400.00", text(again, R.id.totalTv));
		assertEquals("提现申请", money(again).items.get(0).Brief);
	}

	static String cashTime(PullToRefreshListView list) {
		return ((com.renveto.bean.CashLog) list.getRefreshableView().getAdapter().getItem(list.getRefreshableView().getHeaderViewsCount())).AdddTime;
	}
}
