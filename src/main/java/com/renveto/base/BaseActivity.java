/*
 * Shared activity base that adds goods-category caching, intent resolution, an app version check
 * and a login gate. Categories travel from loadGoodsTypes through GoodsTypeCallback, which hands
 * the reply array to saveCategories. saveCategories writes it to the AppSettings cache, and
 * getCategories later parses that same cache back into GoodsType beans. checkUpdate hands its
 * reply to VersionCallback in the same way.
 */
package com.renveto.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.gson.Gson;
import com.renveto.api.ApiService;
import com.renveto.bean.GoodsType;
import com.renveto.storage.AppSettings;
import com.renveto.storage.LoginState;
import com.renveto.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import x.jseven.base.XBaseActivity;
import x.jseven.util.DialogUtils;
import x.jseven.util.StringUtils;

public class BaseActivity extends XBaseActivity {

	public void saveCategories(JSONArray categoryList) {
		// An empty array is not written, so the last non-empty category list stays cached.
		if (categoryList.length() > 0) {
			AppSettings.getInstance().putCache("categories",
					categoryList.toString());
		}
	}

	public boolean canHandleIntent(Intent intent) {
		PackageManager packageManager = getPackageManager();
		List<ResolveInfo> activities = packageManager
				.queryIntentActivities(intent, 0);
		// True when at least one activity can receive the intent; flags 0 asks for no extra match
		// filtering.
		return activities.size() > 0;
	}

	/** Opens a QQ chat with the given number, or tells the user QQ is not installed. */
	public void openQq(String qq) {
		String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq
				+ "&version=1&src_type=web&web_src=oicqzone.com";
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Resolving first keeps startActivity from throwing when no app handles the link; the
		// fallback dialog shows the number instead.
		if (canHandleIntent(intent))
			startActivity(intent);
		else {
			DialogUtils.showMessageDialog(BaseActivity.this, "您的手机尚未安装手机QQ，请通过其他客户端联系" + qq);
		}
	}

	public void checkUpdate(final boolean silent) {
		if (!silent) {
			showToast("正在检查新版本...");
		}
		// A manual check (silent false) shows a toast and passes true as the handler flag;
		// VersionCallback keeps silent to decide whether a failure message is toasted.
		ApiService.checkVersion(new VersionCallback(BaseActivity.this, context,
				!silent, silent));
	}

	public void loadGoodsTypes() {
		ApiService.getCategories(new HashMap<String, String>(),
				new GoodsTypeCallback(BaseActivity.this, this, false));
	}

	public ArrayList<GoodsType> getCategories() {
		ArrayList<GoodsType> goodsTypeList = new ArrayList<GoodsType>();
		String categoryStr = AppSettings.getInstance().getCache("categories");
		// With nothing cached the string becomes "[]", so the method returns an empty list.
		if (StringUtils.isEmpty(categoryStr)) {
			categoryStr = "[]";
		}
		JSONArray categoryArray = null;
		try {
			categoryArray = new JSONArray(categoryStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		goodsTypeList.clear();
		int listSize = categoryArray.length();
		for (int index = 0; index < listSize; index++) {
			JSONObject obj = categoryArray.optJSONObject(index);
			GoodsType bean = new Gson().fromJson(obj.toString(), GoodsType.class);
			goodsTypeList.add(bean);
		}
		return goodsTypeList;
	}

	public boolean checkLogin() {
		if (LoginState.isLoggedIn()) {
			return true;
		} else {
			// On false the login screen is already opening, so callers should just stop.
			openActivity(LoginActivity.class);
			return false;
		}
	}
}
