// Part of the shop server stand-in: the routes for orders, settings, update, feedback and help.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class OrderRoutes {
	static void register(ShopServer s) {
		s.load("shop-data-orders.json");
		// sub_type: 0 all, 1 unpaid, 2 to ship, 3 to receive, 4 to comment, 5 returns; newest first, paged.
		s.routes.put("getOrderList", p -> s.withUser(p, user -> {
			JsonArray mine = new JsonArray();
			JsonArray orders = s.data.getAsJsonArray("orders");
			for (int i = orders.size() - 1; i >= 0; i--) {
				JsonObject o = orders.get(i).getAsJsonObject();
				if (is(o, "UserId", user.get("UserId").getAsString()) && inTab(o, p.getOrDefault("sub_type", "0"))) mine.add(o);
			}
			return ShopServer.list("List", ShopServer.page(mine, p));
		}));
		s.routes.put("getOrderInfo", p -> s.withUser(p, user -> {
			JsonObject o = order(s, user, p);
			if (o == null) return ShopServer.fail("订单不存在");
			JsonObject r = ShopServer.ok("");
			r.add("Info", o);
			return r;
		}));
		// Only an unconfirmed, unpaid order can be cancelled; it is closed.
		s.routes.put("cancelOrder", p -> s.withUser(p, user -> {
			JsonObject o = order(s, user, p);
			if (o == null || !is(o, "OrderStatus", "0") || !is(o, "PayStatus", "0")) return ShopServer.fail("该订单不能取消");
			o.addProperty("OrderStatus", "3");
			return ShopServer.ok("取消成功");
		}));
		// Only a shipped order can be received; it is then received and complete.
		s.routes.put("confirmOrderReceived", p -> s.withUser(p, user -> {
			JsonObject o = order(s, user, p);
			if (o == null || !is(o, "ShippingStatus", "2")) return ShopServer.fail("该订单还未发货");
			o.addProperty("ShippingStatus", "3");
			o.addProperty("OrderStatus", "2");
			return ShopServer.ok("收货成功");
		}));
		s.routes.put("submitFeedback", p -> {
			JsonObject f = new JsonObject();
			for (String key : new String[] {"content", "client", "about"}) f.addProperty(key, p.get(key));
			JsonObject user = s.sessions.get(p.get("uid"));
			if (user != null) f.addProperty("UserId", user.get("UserId").getAsString());
			s.data.getAsJsonArray("feedbacks").add(f);
			return ShopServer.ok("感谢您的反馈，我们会尽快处理");
		});
		// The help centre: the entries of a category (the top level without cat_id); a category entry
		// opens its own CatId, an article its page on this server (a "pages" entry, served by ShareRoutes).
		s.routes.put("getArticle", p -> {
			JsonArray list = new JsonArray();
			for (JsonElement e : s.data.getAsJsonArray("articles")) {
				JsonObject a = e.getAsJsonObject();
				if (!is(a, "ParentId", p.getOrDefault("cat_id", "0"))) continue;
				if (a.has("Body")) {
					JsonObject page = new JsonObject();
					page.add("Title", a.get("Title"));
					page.add("Body", a.get("Body"));
					s.data.getAsJsonObject("pages").add("article" + a.get("ArticleId").getAsString(), page);
				}
				a = a.deepCopy();
				a.remove("Body");
				a.addProperty("Url", s.url() + "/page?id=article" + a.get("ArticleId").getAsString());
				list.add(a);
			}
			return ShopServer.list("List", list);
		});
	}

	/** Whether an order belongs on a tab of the order list (sub_type). */
	static boolean inTab(JsonObject o, String tab) {
		switch (tab) {
		case "1":
			return is(o, "OrderStatus", "0") && is(o, "PayStatus", "0");
		case "2":
			return !is(o, "OrderStatus", "3") && !is(o, "PayStatus", "0")
					&& (is(o, "ShippingStatus", "0") || is(o, "ShippingStatus", "1"));
		case "3":
			return is(o, "ShippingStatus", "2");
		case "4":
			if (!is(o, "ShippingStatus", "3")) return false;
			for (JsonElement g : o.getAsJsonArray("GoodsList")) if (!is(g.getAsJsonObject(), "CommStatus", "1")) return true;
			return false;
		case "5":
			return is(o, "ShippingStatus", "4") || is(o, "ShippingStatus", "5");
		default:
			return true;
		}
	}

	static boolean is(JsonObject o, String key, String value) {
		return o.has(key) && o.get(key).getAsString().equals(value);
	}

	static JsonObject order(ShopServer s, JsonObject user, Map<String, String> p) {
		for (JsonElement e : s.data.getAsJsonArray("orders")) {
			JsonObject o = e.getAsJsonObject();
			if (is(o, "OrderId", p.get("order_id")) && is(o, "UserId", user.get("UserId").getAsString())) return o;
		}
		return null;
	}

	/** The update's file, at the version's Url (a path on this server); anything else under /update/ is missing. */
	static void update(ShopServer s, HttpExchange ex) throws IOException {
		byte[] body = ("update package, version " + s.data.getAsJsonObject("version").get("Version").getAsString())
				.getBytes(StandardCharsets.UTF_8);
		if (!ex.getRequestURI().getPath().equals(s.data.getAsJsonObject("version").get("Url").getAsString())) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
