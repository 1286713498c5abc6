// Part of the shop server stand-in: the routes for the share tab and the shake screens, and the web pages
// (GET /page?id=N) and the share picture (GET /page/share.png) that the app opens.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Map;

final class ShareRoutes {
	static final String NONE_LEFT = "今天的摇一摇机会已用完";

	static void register(ShopServer s) {
		s.load("shop-data-share.json");
		s.routes.put("getSignActivityNum", p -> s.withUser(p, user -> {
			JsonObject r = ShopServer.ok("");
			r.addProperty("SignNum", String.valueOf(s.data.get("shakesPerDay").getAsInt() - today(s, user).get("Used").getAsInt()));
			return r;
		}));
		s.routes.put("confirmSignActivity", p -> s.withUser(p, user ->
				today(s, user).get("Used").getAsInt() < s.data.get("shakesPerDay").getAsInt() ? ShopServer.ok("") : ShopServer.fail(NONE_LEFT)));
		// A shake uses up one of the day's shakes and wins the next of shakeRewards (points; 0 wins nothing).
		s.routes.put("getSignActivity", p -> s.withUser(p, user -> {
			JsonObject today = today(s, user);
			int used = today.get("Used").getAsInt();
			if (used >= s.data.get("shakesPerDay").getAsInt()) return ShopServer.fail(NONE_LEFT);
			today.addProperty("Used", used + 1);
			JsonArray rewards = s.data.getAsJsonArray("shakeRewards");
			int points = rewards.get(used % rewards.size()).getAsInt();
			JsonArray won = new JsonArray();
			if (points > 0) {
				user.addProperty("PayPoints", String.valueOf(user.get("PayPoints").getAsInt() + points));
				JsonObject reward = new JsonObject();
				reward.addProperty("Points", String.valueOf(points));
				won.add(reward);
			}
			JsonObject r = ShopServer.list("List", won);
			r.addProperty("Message", points > 0 ? "恭喜您摇到" + points + "积分" : "很遗憾，这次什么也没摇到");
			return r;
		}));
	}

	/** The user's shakes of today: {UserId, Date, Used}. */
	static JsonObject today(ShopServer s, JsonObject user) {
		String date = LocalDate.now().toString();
		for (var e : s.data.getAsJsonArray("shakes")) {
			JsonObject day = e.getAsJsonObject();
			if (day.get("UserId").equals(user.get("UserId")) && day.get("Date").getAsString().equals(date)) return day;
		}
		JsonObject day = new JsonObject();
		day.add("UserId", user.get("UserId"));
		day.addProperty("Date", date);
		day.addProperty("Used", 0);
		s.data.getAsJsonArray("shakes").add(day);
		return day;
	}

	/** GET /page?id=N[&code=C]: the page N of data "pages" as HTML; /page/share.png: the share picture. */
	static void page(ShopServer s, HttpExchange ex) throws IOException {
		byte[] body;
		String type = "text/html; charset=utf-8";
		int code = 200;
		Map<String, String> q = ShopServer.form(ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery());
		if (ex.getRequestURI().getPath().equals("/page/share.png")) {
			body = Base64.getDecoder().decode(s.data.get("sharePic").getAsString());
			type = "image/png";
		} else if (q.containsKey("id") && s.data.getAsJsonObject("pages").has(q.get("id"))) {
			JsonObject page = s.data.getAsJsonObject("pages").getAsJsonObject(q.get("id"));
			body = ("<html><head><title>" + page.get("Title").getAsString() + "</title></head><body>"
					+ page.get("Body").getAsString().replace("{code}", q.getOrDefault("code", "")) + "</body></html>")
					.getBytes(StandardCharsets.UTF_8);
		} else {
			code = 404;
			body = "<html><head><title>404</title></head><body>没有这个页面</body></html>".getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
