// Part of the shop server stand-in: the routes for login, registration, passwords, the profile, addresses, coupons and points.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Predicate;

final class AccountRoutes {
	static void register(ShopServer s) {
		s.load("shop-data-account.json");
		// The stand-in sends no text messages: every code it "sends" is 123456. It keeps the code with the SMS and tells the
		// app only the SmsId; registration and the password reset carry the code back, and the server checks it.
		s.routes.put("verifyMessage", p -> {
			boolean known = user(s, p.get("phone")) != null;
			if (p.get("verify_type").equals("1") && known) return status("10305", "该手机号码已注册");
			if (p.get("verify_type").equals("4") && !known) return ShopServer.fail("该手机号码未注册");
			JsonObject sms = sendCode(s, p.get("phone"));
			JsonObject r = ShopServer.ok("验证码已发送");
			r.addProperty("SmsId", sms.get("SmsId").getAsString());
			return r;
		});
		s.routes.put("register", p -> {
			if (user(s, p.get("username")) != null) return status("10305", "该手机号码已注册");
			if (!isLastCode(s, p.get("username"), p.get("code"))) return ShopServer.fail("验证码不正确");
			return logIn(s, newUser(s, p.get("username"), p.get("password")), "注册成功");
		});
		// The other registration flow: "mobiles" asks for a code, "member_account" registers with it (smscode).
		s.routes.put("submitRequest", p -> {
			String phone = p.containsKey("mobiles") ? p.get("mobiles") : p.get("member_account");
			if (user(s, phone) != null) return status("101", "该手机号码已注册");
			if (!p.containsKey("mobiles")) {
				if (!isLastCode(s, phone, p.get("smscode"))) return ShopServer.fail("验证码不正确");
				newUser(s, phone, p.get("password"));
				return ShopServer.ok("注册成功");
			}
			sendCode(s, phone);
			return ShopServer.ok("验证码已发送");
		});
		s.routes.put("resetPasswordByPhone", p -> {
			JsonObject sms = null;
			for (JsonElement e : s.data.getAsJsonArray("sms"))
				if (e.getAsJsonObject().get("SmsId").getAsString().equals(p.get("sms_id"))) sms = e.getAsJsonObject();
			if (sms == null || !md5(sms.get("Code").getAsString()).equals(p.get("code"))) return ShopServer.fail("验证码不正确");
			user(s, sms.get("Phone").getAsString()).addProperty("Password", p.getOrDefault("password", ""));
			return ShopServer.ok("修改成功");
		});
		s.routes.put("changePassword", p -> s.withUser(p, user -> {
			if (!user.get("Password").getAsString().equals(p.getOrDefault("password", ""))) return ShopServer.fail("当前密码不正确");
			user.addProperty("Password", p.getOrDefault("password2", ""));
			return ShopServer.ok("修改成功");
		}));
		// A QQ or Weibo account logs in as the user made for it on its first visit.
		s.routes.put("thirdLogin", p -> {
			JsonObject user = null;
			for (JsonElement e : s.data.getAsJsonArray("users"))
				if (e.getAsJsonObject().has("OpenId") && e.getAsJsonObject().get("OpenId").getAsString().equals(p.get("openid")))
					user = e.getAsJsonObject();
			if (user == null) {
				user = newUser(s, "", "");
				user.addProperty("OpenId", p.get("openid"));
				user.addProperty("NickName", p.getOrDefault("nickname", ""));
			}
			return logIn(s, user, "登录成功");
		});
		s.routes.put("modifyUserInfo", p -> s.withUser(p, user -> {
			String[][] fields = {{"avatar", "UserAvatar"}, {"sex", "Sex"}, {"birthday", "Birthday"}, {"nick_name", "NickName"},
					{"frontid", "FrontId"}, {"backid", "BackId"}};
			for (String[] f : fields) if (p.containsKey(f[0])) user.addProperty(f[1], p.get(f[0]));
			if (p.containsKey("frontid")) user.addProperty("ExamineStatus", "1");
			return ShopServer.ok("保存成功");
		}));
		// Both upload calls post here: the files' addresses in order, the first also as FilePath.
		s.routes.put("uploadFiles", p -> s.withUser(p, user -> {
			JsonArray urls = new JsonArray();
			for (int i = 0; p.containsKey("file" + i); i++) urls.add(s.url() + "/files/" + p.get("file" + i));
			if (urls.size() == 0) return ShopServer.fail("没有上传文件");
			JsonObject r = ShopServer.list("List", urls);
			r.add("FilePath", urls.get(0));
			return r;
		}));
		// Addresses: each user's own, one of them the default.
		s.routes.put("getAddressList", p -> s.withUser(p, user -> ShopServer.list("AddressList",
				mine(s, "addresses", user, a -> true))));
		s.routes.put("modifyAddress", p -> s.withUser(p, user -> {
			JsonObject a = find(s, "addresses", user, "AddressId", p.get("address_id"));
			if (a == null) {
				a = new JsonObject();
				a.addProperty("UserId", user.get("UserId").getAsString());
				a.addProperty("AddressId", String.valueOf(nextId(s, "addresses", "AddressId")));
				a.addProperty("IsDefault", "0");
				s.data.getAsJsonArray("addresses").add(a);
			}
			String[][] fields = {{"consignee", "Consignee"}, {"mobile", "Mobile"}, {"province", "Province"},
					{"city", "City"}, {"district", "District"}, {"address", "Address"}};
			for (String[] f : fields) a.addProperty(f[1], p.getOrDefault(f[0], ""));
			if ("1".equals(p.get("is_default")) || mine(s, "addresses", user, x -> true).size() == 1)
				setDefault(s, user, a.get("AddressId").getAsString());
			return ShopServer.ok("保存成功");
		}));
		s.routes.put("setDefaultAddress", p -> s.withUser(p, user -> {
			if (find(s, "addresses", user, "AddressId", p.get("address_id")) == null) return ShopServer.fail("地址不存在");
			setDefault(s, user, p.get("address_id"));
			return ShopServer.ok("设置成功");
		}));
		s.routes.put("deleteAddress", p -> s.withUser(p, user -> {
			JsonObject a = find(s, "addresses", user, "AddressId", p.get("address_id"));
			if (a == null) return ShopServer.fail("地址不存在");
			s.data.getAsJsonArray("addresses").remove(a);
			return ShopServer.ok("删除成功");
		}));
		s.routes.put("getStoreAddressList", p -> {
			JsonArray points = new JsonArray();
			for (JsonElement e : s.data.getAsJsonArray("storeAddresses"))
				if (e.getAsJsonObject().get("StoreId").getAsString().equals(p.get("store_id"))) points.add(e);
			return ShopServer.list("List", points);
		});
		// Coupons: type 1 unused, 2 used, 3 expired (unused past their end time), 4 all.
		s.routes.put("getMyCouponList", p -> s.withUser(p, user -> {
			long now = System.currentTimeMillis() / 1000;
			String type = p.getOrDefault("type", "4");
			JsonArray coupons = mine(s, "coupons", user, c -> {
				boolean used = "1".equals(c.get("Status").getAsString());
				boolean expired = !used && c.get("Endtime").getAsLong() < now;
				return type.equals("4") || type.equals("1") && !used && !expired || type.equals("2") && used
						|| type.equals("3") && expired;
			});
			return ShopServer.list("List", page(coupons, p));
		}));
		s.routes.put("getCouponList", p -> ShopServer.list("List", page(s.data.getAsJsonArray("couponOffers"), p)));
		// Exchanging points: the offer's points are taken and a coupon valid for its days is added.
		s.routes.put("bindCoupon", p -> s.withUser(p, user -> {
			JsonObject offer = null;
			for (JsonElement e : s.data.getAsJsonArray("couponOffers"))
				if (e.getAsJsonObject().get("ExcId").getAsString().equals(p.get("cponid"))) offer = e.getAsJsonObject();
			if (offer == null) return ShopServer.fail("优惠券不存在");
			int points = user.get("PayPoints").getAsInt(), cost = offer.get("ExcPoint").getAsInt();
			if (points < cost) return ShopServer.fail("积分不足");
			user.addProperty("PayPoints", String.valueOf(points - cost));
			long now = System.currentTimeMillis() / 1000;
			JsonObject coupon = new JsonObject();
			coupon.addProperty("UserId", user.get("UserId").getAsString());
			int id = nextId(s, "coupons", "CouponId");
			coupon.addProperty("CouponId", String.valueOf(id));
			coupon.addProperty("CponSn", "C" + id);
			for (String k : new String[] {"TypeName", "Price", "CondPrice", "TypeDesc"}) coupon.add(k, offer.get(k));
			coupon.addProperty("StartTime", String.valueOf(now));
			coupon.addProperty("Endtime", String.valueOf(now + 86400L * offer.get("ValidDay").getAsInt()));
			coupon.addProperty("Status", "0");
			s.data.getAsJsonArray("coupons").add(coupon);
			JsonObject log = new JsonObject();
			log.addProperty("UserId", user.get("UserId").getAsString());
			log.addProperty("Brief", "兑换优惠券" + offer.get("TypeName").getAsString());
			log.addProperty("Type", "1");
			log.addProperty("AddTime", String.valueOf(now));
			log.addProperty("PayPoint", "0");
			log.addProperty("RankPoint", String.valueOf(cost));
			s.data.getAsJsonArray("pointLogs").add(log);
			return ShopServer.ok("兑换成功");
		}));
		s.routes.put("getMyPoints", p -> s.withUser(p, user -> {
			JsonArray logs = mine(s, "pointLogs", user, l -> true);
			JsonArray newest = new JsonArray();
			for (int i = logs.size() - 1; i >= 0; i--) newest.add(logs.get(i));
			JsonObject r = ShopServer.list("List", page(newest, p));
			r.addProperty("PayPoints", user.get("PayPoints").getAsString());
			return r;
		}));
	}

	static final String CODE = "123456";

	/** "Sends" the code to the phone: the SMS, kept here, holds the phone and the code. */
	static JsonObject sendCode(ShopServer s, String phone) {
		JsonObject sms = new JsonObject();
		sms.addProperty("SmsId", String.valueOf(s.data.getAsJsonArray("sms").size() + 1));
		sms.addProperty("Phone", phone);
		sms.addProperty("Code", CODE);
		s.data.getAsJsonArray("sms").add(sms);
		return sms;
	}

	/** Whether code is the code of the last SMS sent to the phone. */
	static boolean isLastCode(ShopServer s, String phone, String code) {
		String last = null;
		for (JsonElement e : s.data.getAsJsonArray("sms"))
			if (e.getAsJsonObject().get("Phone").getAsString().equals(phone)) last = e.getAsJsonObject().get("Code").getAsString();
		return last != null && last.equals(code);
	}

	static JsonObject user(ShopServer s, String phone) {
		for (JsonElement e : s.data.getAsJsonArray("users"))
			if (e.getAsJsonObject().get("Mobile").getAsString().equals(phone)) return e.getAsJsonObject();
		return null;
	}

	static JsonObject newUser(ShopServer s, String phone, String password) {
		JsonObject u = new JsonObject();
		int id = nextId(s, "users", "UserId");
		u.addProperty("UserId", String.valueOf(id));
		u.addProperty("Mobile", phone);
		u.addProperty("Password", password == null ? "" : password);
		for (String k : new String[] {"NickName", "Email", "Sex", "Birthday", "UserAvatar"}) u.addProperty(k, "");
		u.addProperty("UserMoney", "0.00");
		u.addProperty("PayPoints", "0");
		u.addProperty("InviteCode", String.format("YZ%04d", id));
		s.data.getAsJsonArray("users").add(u);
		return u;
	}

	/** Opens a session for the user (the core login uses it too): the reply holds the user and the session key. */
	static JsonObject logIn(ShopServer s, JsonObject user, String message) {
		String uid = java.util.UUID.randomUUID().toString().replace("-", "");
		s.sessions.put(uid, user);
		JsonObject r = ShopServer.ok(message);
		for (Map.Entry<String, JsonElement> e : user.entrySet()) if (!e.getKey().equals("Password")) r.add(e.getKey(), e.getValue());
		r.addProperty("TempMd5", uid);
		return r;
	}

	static JsonObject status(String code, String message) {
		JsonObject r = ShopServer.fail(message);
		r.addProperty("Status", code);
		return r;
	}

	static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The entries of a data list that belong to the user and pass the test. */
	static JsonArray mine(ShopServer s, String key, JsonObject user, Predicate<JsonObject> test) {
		JsonArray r = new JsonArray();
		for (JsonElement e : s.data.getAsJsonArray(key))
			if (e.getAsJsonObject().get("UserId").equals(user.get("UserId")) && test.test(e.getAsJsonObject())) r.add(e);
		return r;
	}

	static JsonObject find(ShopServer s, String key, JsonObject user, String idKey, String id) {
		for (JsonElement e : mine(s, key, user, x -> true))
			if (e.getAsJsonObject().get(idKey).getAsString().equals(id)) return e.getAsJsonObject();
		return null;
	}

	static int nextId(ShopServer s, String key, String idKey) {
		int max = 0;
		for (JsonElement e : s.data.getAsJsonArray(key)) max = Math.max(max, e.getAsJsonObject().get(idKey).getAsInt());
		return max + 1;
	}

	static void setDefault(ShopServer s, JsonObject user, String id) {
		for (JsonElement e : mine(s, "addresses", user, a -> true))
			e.getAsJsonObject().addProperty("IsDefault", e.getAsJsonObject().get("AddressId").getAsString().equals(id) ? "1" : "0");
	}

	/** One page of a list by the "page" (from 1) and "pagesize" params; all of it without them. */
	static JsonArray page(JsonArray all, Map<String, String> p) {
		int size = Integer.parseInt(p.getOrDefault("pagesize", "1000")), from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * size;
		JsonArray r = new JsonArray();
		for (int i = from; i < Math.min(all.size(), from + size); i++) r.add(all.get(i));
		return r;
	}
}
