// Part of the shop server stand-in: the routes for tastings, reports, assets, recharge and withdrawal.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;
import java.util.function.Predicate;

final class AssetRoutes {
	static void register(ShopServer s) {
		s.load("shop-data-assets.json");
		long now = System.currentTimeMillis() / 1000;
		// Seeded applications are dated relative to the start ("DaysAgo"), so "last week" holds some of them.
		for (JsonElement t : s.data.getAsJsonArray("tastings")) {
			JsonObject tasting = t.getAsJsonObject();
			if (tasting.has("DaysAgo")) tasting.addProperty("ApplyTime", String.valueOf(now - tasting.remove("DaysAgo").getAsLong() * 86400));
		}

		// search 1: applied in the last 7 days; 2: approved; 3: all applications. Newest first.
		s.routes.put("getMyTasting", p -> s.withUser(p, user -> {
			String search = p.getOrDefault("search", "3");
			long weekAgo = System.currentTimeMillis() / 1000 - 7 * 86400;
			return ShopServer.list("List", ShopServer.page(newest(mine(s, "tastings", user, t -> "1".equals(search)
					? Long.parseLong(t.get("ApplyTime").getAsString()) >= weekAgo
					: !"2".equals(search) || "1".equals(t.get("ApplyStatus").getAsString()))), p));
		}));
		// The report of an approved application that has none yet.
		s.routes.put("getTastingReport", p -> s.withUser(p, user -> {
			JsonObject tasting = null;
			for (JsonElement t : mine(s, "tastings", user, t -> t.get("TastingId").getAsString().equals(p.get("tasting_id"))))
				tasting = t.getAsJsonObject();
			if (tasting == null || !"1".equals(tasting.get("ApplyStatus").getAsString())) return ShopServer.fail("没有可填写报告的品鉴");
			if (!"0".equals(tasting.get("ReportId").getAsString())) return ShopServer.fail("已填写过报告");
			JsonArray reports = s.data.getAsJsonArray("tastingReports");
			JsonObject report = new JsonObject();
			report.addProperty("ReportId", String.valueOf(reports.size() + 100));
			report.addProperty("UserId", user.get("UserId").getAsString());
			report.addProperty("TastingId", tasting.get("TastingId").getAsString());
			report.addProperty("GoodsId", tasting.get("GoodsId").getAsString());
			report.addProperty("UserJob", p.get("job"));
			report.addProperty("UserLike", p.get("like"));
			report.addProperty("ReportScore", p.get("score"));
			JsonArray pics = new JsonArray();
			for (String pic : p.getOrDefault("report_pics", "").split(",")) if (!pic.isEmpty()) pics.add(pic);
			report.add("ReportPics", pics);
			report.addProperty("ReportContent", p.get("report_content"));
			report.addProperty("ReportTime", String.valueOf(System.currentTimeMillis() / 1000));
			report.addProperty("NickName", user.get("NickName").getAsString());
			report.addProperty("Avatar", user.get("UserAvatar").getAsString());
			reports.add(report);
			tasting.addProperty("ReportId", report.get("ReportId").getAsString());
			return ShopServer.ok("品鉴报告已提交");
		}));

		s.routes.put("getMyMoney", p -> s.withUser(p, user -> ShopServer.list("List", ShopServer.page(newest(mine(s, "moneyLogs", user, l -> true)), p))));
		// Total: all the user's bonus money, whatever the page.
		s.routes.put("getMyBonus", p -> s.withUser(p, user -> {
			JsonArray bonuses = mine(s, "bonusLogs", user, b -> true);
			BigDecimal total = BigDecimal.ZERO;
			for (JsonElement b : bonuses) total = total.add(new BigDecimal(b.getAsJsonObject().get("BonusMoney").getAsString()));
			JsonObject r = ShopServer.list("List", ShopServer.page(newest(bonuses), p));
			r.addProperty("Total", total.toPlainString());
			return r;
		}));

		// A recharge waits for its payment (the LianLian order in Data); it counts only once paid.
		s.routes.put("recharge", p -> s.withUser(p, user -> {
			BigDecimal amount = new BigDecimal(p.getOrDefault("amount", "0"));
			if (amount.signum() <= 0) return ShopServer.fail("充值金额需大于0元");
			JsonArray recharges = s.data.getAsJsonArray("recharges");
			String id = String.valueOf(recharges.size() + 1);
			String time = String.valueOf(System.currentTimeMillis() / 1000);
			JsonObject recharge = new JsonObject();
			recharge.addProperty("UserId", user.get("UserId").getAsString());
			recharge.addProperty("RechargeId", id);
			recharge.addProperty("RechargeSn", "R" + time + id);
			recharge.addProperty("RechargeTime", time);
			recharge.addProperty("RechargeAmount", amount.setScale(2).toPlainString());
			recharge.addProperty("RechargeType", "银行卡支付");
			recharge.addProperty("RechargeStatus", "0");
			recharges.add(recharge);
			JsonObject order = s.data.getAsJsonObject("lianlian").deepCopy();
			order.addProperty("no_order", recharge.get("RechargeSn").getAsString());
			order.addProperty("dt_order", time);
			order.addProperty("money_order", recharge.get("RechargeAmount").getAsString());
			order.addProperty("user_id", user.get("UserId").getAsString());
			order.getAsJsonObject("risk_item").addProperty("user_info_mercht_userno", user.get("UserId").getAsString());
			order.getAsJsonObject("risk_item").addProperty("user_info_bind_phone", user.get("Mobile").getAsString());
			// Signed here with the merchant key, which the app no longer gets; risk_item as the app sends it (IncomeActivity.buildRiskItem).
			JsonObject risk = new JsonObject();
			for (String k : new String[] {"user_info_mercht_userno", "user_info_bind_phone", "frms_ware_category", "user_info_dt_register",
					"user_info_full_name", "user_info_id_type", "user_info_id_no", "user_info_identify_state", "user_info_identify_type"})
				risk.add(k, order.getAsJsonObject("risk_item").get(k));
			order.addProperty("sign", CartRoutes.lianlianSign(order, risk.toString(), order.remove("key").getAsString()));
			JsonObject r = ShopServer.ok("");
			r.add("Data", order);
			return r;
		}));
		s.routes.put("getRechargeList", p -> s.withUser(p, user -> ShopServer.list("List", ShopServer.page(newest(mine(s, "recharges", user, r -> true)), p))));

		// A withdrawal application takes the money from the balance at once, and is refused when the balance is short.
		s.routes.put("applyCash", p -> s.withUser(p, user -> {
			BigDecimal money = new BigDecimal(p.getOrDefault("money", "0"));
			BigDecimal balance = new BigDecimal(user.get("UserMoney").getAsString());
			if (money.signum() <= 0) return ShopServer.fail("提现金额需大于0元");
			if (money.compareTo(balance) > 0) return ShopServer.fail("余额不足");
			String time = String.valueOf(System.currentTimeMillis() / 1000);
			user.addProperty("UserMoney", balance.subtract(money).setScale(2).toPlainString());
			JsonObject cash = new JsonObject();
			cash.addProperty("UserId", user.get("UserId").getAsString());
			cash.addProperty("Money", p.get("money"));
			cash.addProperty("BankName", p.get("bank_name") + " " + p.get("bank_branch"));
			cash.addProperty("BankNo", p.get("bank_no"));
			cash.addProperty("RealName", p.get("real_name"));
			cash.addProperty("UserIdentify", p.get("user_identify"));
			cash.addProperty("AdminNote", "");
			cash.addProperty("UserType", "0");
			cash.addProperty("Status", "0");
			cash.addProperty("AdddTime", time);
			s.data.getAsJsonArray("cashLogs").add(cash);
			JsonObject log = new JsonObject();
			log.addProperty("UserId", user.get("UserId").getAsString());
			log.addProperty("Money", "-" + money.setScale(2).toPlainString());
			log.addProperty("Type", "1");
			log.addProperty("Brief", "提现申请");
			log.addProperty("AddTime", time);
			s.data.getAsJsonArray("moneyLogs").add(log);
			return ShopServer.ok("提现申请已提交，请等待审核");
		}));
		s.routes.put("getCashList", p -> s.withUser(p, user -> ShopServer.list("List", ShopServer.page(newest(mine(s, "cashLogs", user, c -> true)), p))));
	}

	/** The entries of a data list that belong to the user and pass the test, in the list's order. */
	private static JsonArray mine(ShopServer s, String key, JsonObject user, Predicate<JsonObject> test) {
		JsonArray r = new JsonArray();
		for (JsonElement e : s.data.getAsJsonArray(key))
			if (e.getAsJsonObject().get("UserId").getAsString().equals(user.get("UserId").getAsString()) && test.test(e.getAsJsonObject())) r.add(e);
		return r;
	}

	/** Newest first: the lists grow at the end. */
	private static JsonArray newest(JsonArray items) {
		JsonArray r = new JsonArray();
		for (int i = items.size() - 1; i >= 0; i--) r.add(items.get(i));
		return r;
	}
}
