/*
 * Walks the login, registration and lost-password screens against the test server. start builds a
 * screen with string extras given as key/value pairs, and askCode posts a code request as the
 * screens would. assertPasswordChecks runs the shared password form through its local checks in
 * order, ending with a valid pair that is sent. Toasts and dialogs are read through Screen, and
 * each server answer is waited for with await before it is checked.
 */
package com.renveto.ui.login;

import static com.renveto.ui.my.Screen.confirmDialog;
import static com.renveto.ui.my.Screen.dialog;
import static com.renveto.ui.my.Screen.next;
import static com.renveto.ui.my.Screen.toast;
import static com.renveto.ui.my.Screen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.renveto.ShopTest;
import com.renveto.api.ApiService;
import com.renveto.storage.LoginState;
import com.renveto.ui.login.edit.FindPWActivity;
import com.renveto.ui.login.edit.FindPWConfirmActivity;
import com.renveto.ui.login.phone.PhoneEditActivity;
import com.renveto.ui.login.phone.PhoneEditCodeActivity;
import com.renveto.ui.login.register.RegisterCodeActivity;
import com.renveto.ui.login.register.RegisterPasswordActivity;
import com.renveto.ui.login.register.RegisterPhoneActivity;
import com.youzi.yz.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Logging in, registering and finding a lost password. */
public class LoginTest extends ShopTest {
	static <T extends Activity> T start(Class<T> screen, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		// Extras come in key/value pairs, so their count must be even; an odd count runs past the
		// array.
		for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Asks for a code as the screens do (their phone check ends at the blank pattern); the server's reply. */
	static JSONObject askCode(String type, String phone) throws Exception {
		Map<String, String> params = new HashMap<>();
		params.put("verify_type", type);
		params.put("phone", phone);
		// The tests use type "1" for registering and "4" for a lost password.
		return reply(ApiService::verifyMessage, params);
	}

	@Test
	public void rightPhoneAndPasswordLogIn() throws Exception {
		// phoneStr fills in the phone field.
		LoginActivity login = start(LoginActivity.class, "phoneStr", "13800138000");
		assertEquals("13800138000", ((TextView) login.findViewById(R.id.phoneEt)).getText().toString());
		type(login, R.id.passwordEt, "123456");
		login.findViewById(R.id.loginBt).performClick();
		await(LoginState::isLoggedIn);
		// A successful login closes the screen and stores the user's cookie data.
		assertTrue(login.isFinishing());
		assertEquals("小优", LoginState.getCookieData().nickname);
	}

	@Test
	public void emptyFieldsAnUnknownPhoneAndAWrongPasswordAreRefused() throws Exception {
		LoginActivity login = start(LoginActivity.class);
		login.findViewById(R.id.loginBt).performClick();
		// The checks run in order: phone, then password, then the server's answer for an unknown
		// number.
		assertEquals("请输入手机号码", toast());
		type(login, R.id.phoneEt, "13900000000");
		login.findViewById(R.id.loginBt).performClick();
		assertEquals("请输入登录密码", toast());
		type(login, R.id.passwordEt, "123456");
		login.findViewById(R.id.loginBt).performClick();
		await(() -> "用户不存在".equals(toast()));
		assertEquals("用户不存在", toast());
		// The app's hash is always "", so a wrong password can only be posted directly.
		Map<String, String> wrong = new HashMap<>();
		wrong.put("username", "13800138000");
		wrong.put("password", "wrong");
		ApiService.login(wrong, new LoginResultCallback(login, login));
		await(() -> "密码错误".equals(toast()));
		assertEquals("密码错误", toast());
		// Neither refusal left anyone logged in.
		assertFalse(LoginState.isLoggedIn());
	}

	@Test
	public void qqAndWeiboStandInsRefuseTheLogin() throws Exception {
		LoginActivity login = start(LoginActivity.class);
		login.findViewById(R.id.qqLoginTv).performClick();
		assertEquals("授权失败", toast());
		login.findViewById(R.id.sinaLoginTv).performClick();
		assertEquals("授权取消", toast());
		// Both buttons end in a toast and no login.
		assertFalse(LoginState.isLoggedIn());
	}

	@Test
	public void registeringInThreeStepsAddsAUserWhoCanLogIn() throws Exception {
		LoginActivity login = start(LoginActivity.class);
		login.findViewById(R.id.registerTv).performClick();
		RegisterPhoneActivity phone = next(login);
		// The confirm button stays disabled until a phone number is typed; a click in the meantime
		// only shows the toast.
		assertFalse(phone.findViewById(R.id.confirmBt).isEnabled());
		phone.findViewById(R.id.confirmBt).performClick();
		assertEquals("请输入手机号码", toast());
		type(phone, R.id.phoneEt, "13900000001");
		assertTrue(phone.findViewById(R.id.confirmBt).isEnabled());
		phone.findViewById(R.id.confirmBt).performClick();
		assertEquals("请输入正确的手机号码", toast()); // the phone pattern is blank: the step ends here

		// The code as the phone step asks for it: the reply tells the app nothing of it.
		JSONObject sent = askCode("1", "13900000001");
		assertEquals("0", sent.getString("Status"));
		// The reply is printed if the check fails.
		assertFalse(sent.toString(), sent.has("VerifyCode"));

		// The code step as its caller starts it passes the code on; the server checks it when the password step registers.
		RegisterCodeActivity code = start(RegisterCodeActivity.class, "phoneStr", "13900000001");
		// The middle four digits are masked, so 13900000001 shows as 139****0001.
		assertEquals("已发送验证码至手机：139****0001", ((TextView) code.findViewById(R.id.phoneTv)).getText().toString());
		code.findViewById(R.id.confirmBt).performClick();
		assertEquals("请输入验证码", toast());
		type(code, R.id.codeEt, "654321");
		code.findViewById(R.id.confirmBt).performClick();
		// The code step moves on to the password step with the typed code, right or wrong.
		RegisterPasswordActivity wrong = next(code);
		assertPasswordChecks(wrong, R.id.passwordEt, R.id.passwordEt2);
		await(() -> "验证码不正确".equals(toast()));
		assertEquals("验证码不正确", toast());
		// The server refuses 654321 as the code, and the password screen stays open.
		assertFalse(wrong.isFinishing());

		code = start(RegisterCodeActivity.class, "phoneStr", "13900000001");
		type(code, R.id.codeEt, "123456");
		code.findViewById(R.id.confirmBt).performClick();
		RegisterPasswordActivity password = next(code);
		assertPasswordChecks(password, R.id.passwordEt, R.id.passwordEt2);
		// With 123456 the same steps register and show a dialog. Confirming it closes the screen,
		// and registering does not log in.
		await(() -> "注册成功".equals(dialog()));
		assertEquals("注册成功", dialog());
		confirmDialog();
		assertTrue(password.isFinishing());
		assertFalse(LoginState.isLoggedIn());

		LoginActivity again = start(LoginActivity.class, "phoneStr", "13900000001");
		type(again, R.id.passwordEt, "abcdef");
		again.findViewById(R.id.loginBt).performClick();
		await(LoginState::isLoggedIn);
		// Logging in with the new number stores it as the cookie's mobile.
		assertEquals("13900000001", LoginState.getCookieData().mobile);
	}

	/** Empty, too short, too long, no confirmation, mismatch, then a good pair is sent. */
	public static void assertPasswordChecks(Activity screen, int first, int second) {
		// Each step holds the first field, the second field and the expected toast. Lengths 5 and
		// 17 lie just outside the allowed 6 to 16, and a null toast marks the pair that passes and
		// is sent.
		String[][] steps = {{"", "", "请输入登录密码"}, {"12345", "", "请控制密码长度在6-16位"},
				{"12345678901234567", "", "请控制密码长度在6-16位"}, {"123456", "", "请输入确定密码"},
				{"123456", "654321", "两次密码不相同"}, {"123456", "123456", null}};
		for (String[] step : steps) {
			type(screen, first, step[0]);
			type(screen, second, step[1]);
			screen.findViewById(R.id.confirmBt).performClick();
			// The answer to the sent pair comes later, so callers wait for it themselves.
			if (step[2] != null) assertEquals(step[2], toast());
		}
	}

	@Test
	public void theOtherRegistrationScreensEndAtTheBlankChecksOrRegister() throws Exception {
		// RegisterActivity (nothing starts it): the phone check ends at the blank pattern; the server checks the code.
		RegisterActivity single = start(RegisterActivity.class);
		type(single, R.id.phoneEt, "13900000003");
		// The code button is enabled once a phone number is typed.
		assertTrue(single.findViewById(R.id.codeBt).isEnabled());
		single.findViewById(R.id.codeBt).performClick();
		assertEquals("请输入正确的手机号码", toast());
		type(single, R.id.codeEt, "123456");
		type(single, R.id.passwordEt, "abcdef");
		single.findViewById(R.id.confirmBt).performClick();
		await(() -> "验证码不正确".equals(toast())); // no code was sent to the phone
		assertEquals("验证码不正确", toast());
		// After a code is asked for this phone, the same confirm succeeds and logs the new user
		// in.
		assertFalse(askCode("1", "13900000003").has("VerifyCode"));
		single.findViewById(R.id.confirmBt).performClick();
		await(() -> "注册成功".equals(dialog()));
		assertEquals("注册成功", dialog());
		assertEquals("13900000003", LoginState.getCookieData().mobile);
		// The PhoneEdit flow: the code step's resend asks for the code, whose reply tells nothing of it, and counts down
		// again; its password step registers with the code.
		PhoneEditActivity phone = start(PhoneEditActivity.class);
		type(phone, R.id.phoneEt, "13900000002");
		phone.findViewById(R.id.confirmBt).performClick();
		assertEquals("请输入正确的手机号码", toast());
		PhoneEditCodeActivity code = start(PhoneEditCodeActivity.class, "phoneStr", "13900000002");
		TextView resend = code.findViewById(R.id.codeBt);
		// The resend button starts counting down as the code screen opens; 62 s of main looper
		// time enable it again.
		assertFalse(resend.isEnabled());
		ShadowLooper.idleMainLooper(62, TimeUnit.SECONDS);
		assertTrue(resend.isEnabled());
		resend.performClick();
		// Resending asks for a new code and starts the countdown again.
		await(() -> !resend.isEnabled());
		assertFalse(resend.isEnabled());
		// 123457 is a wrong code: the password step still opens, and the server refuses it there.
		type(code, R.id.codeEt, "123457");
		code.findViewById(R.id.confirmBt).performClick();
		Activity wrong = next(code);
		assertPasswordChecks(wrong, R.id.passwordEt, R.id.passwordEt2);
		await(() -> "验证码不正确".equals(toast()));
		assertEquals("验证码不正确", toast());
		assertFalse(wrong.isFinishing());
		code = start(PhoneEditCodeActivity.class, "phoneStr", "13900000002");
		type(code, R.id.codeEt, "123456");
		code.findViewById(R.id.confirmBt).performClick();
		Activity password = next(code);
		assertPasswordChecks(password, R.id.passwordEt, R.id.passwordEt2);
		await(() -> "注册成功".equals(toast()));
		// This flow reports success in a toast rather than a dialog, and it closes the password
		// screen.
		assertEquals("注册成功", toast());
		assertTrue(password.isFinishing());
	}

	@Test
	public void findingALostPasswordChecksThePhoneAndTheServerChecksTheCode() throws Exception {
		// The code as the screen asks for it: the reply gives its SmsId and nothing of the code.
		JSONObject sent = askCode("4", "13800138000");
		assertEquals("0", sent.getString("Status"));
		// The SmsId is passed to the confirm screen below.
		assertTrue(sent.has("SmsId"));
		assertFalse(sent.toString(), sent.has("VerifyCode"));
		LoginActivity login = start(LoginActivity.class, "phoneStr", "13800138000");
		login.findViewById(R.id.findPwTv).performClick();
		FindPWActivity find = next(login);
		// The lost-password screen takes the phone number over from login.
		assertEquals("13800138000", ((TextView) find.findViewById(R.id.phoneTv)).getText().toString());
		type(find, R.id.phoneTv, "");
		find.findViewById(R.id.codeBt).performClick();
		// An empty phone gets its own toast.
		assertEquals("请输入注册手机号码", toast());
		type(find, R.id.phoneTv, "13800138000");
		find.findViewById(R.id.codeBt).performClick();
		assertEquals("手机号码不正确", toast()); // blank phone pattern: the step ends here
		// The code step passes the code's hash on; the confirm step as it starts it: the blank hash, which the server refuses.
		type(find, R.id.codeEt, "123456");
		find.findViewById(R.id.confirmBt).performClick();
		assertEquals("", Shadows.shadowOf(find).getNextStartedActivity().getStringExtra("netCodeMd5"));
		FindPWConfirmActivity confirm = start(FindPWConfirmActivity.class, "phoneStr", "13800138000", "netCodeMd5", "",
				"smsId", sent.getString("SmsId"));
		assertPasswordChecks(confirm, R.id.passwordEt, R.id.passwordEt2);
		await(() -> "验证码不正确".equals(dialog()));
		// The refusal comes as a dialog; confirming it closes the dialog, and the screen stays
		// open.
		assertEquals("验证码不正确", dialog());
		confirmDialog();
		await(() -> dialog().isEmpty());
		assertFalse(confirm.isFinishing());
	}
}
