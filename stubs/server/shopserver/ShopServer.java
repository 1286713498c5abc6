// Stand-in for the shop's server, which can't be had: the routes that com.renveto.api.ApiService calls,
// served in-process on a free loopback port from shop-data.json, with its state in memory.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class ShopServer {
	final JsonObject data;
	final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();
	/** Logged-in sessions: the uid the app sends back (its tempMd5) to the user. */
	final Map<String, JsonObject> sessions = new HashMap<>();
	/** Uploaded files by name, served under /files/. */
	final Map<String, byte[]> uploads = new HashMap<>();
	private final HttpServer http;

	public static ShopServer start() throws IOException {
		return new ShopServer();
	}

	private ShopServer() throws IOException {
		data = new JsonObject();
		load("shop-data.json");
		routes.put("getCategories", p -> list("List", data.get("categories")));
		routes.put("getIndexAd", p -> {
			if (p.containsKey("ad_id")) {
				JsonArray ads = new JsonArray();
				for (String key : new String[] {"topAds", "barAds"})
					for (JsonElement ad : data.getAsJsonArray(key))
						if (ad.getAsJsonObject().get("AdId").getAsString().equals(p.get("ad_id"))) ads.add(ad);
				return list("List", ads);
			}
			JsonObject r = ok("");
			r.add("AppTop", data.get("topAds"));
			r.add("AppBar", data.get("barAds"));
			return r;
		});
		routes.put("getIndexGoodsList", p -> {
			JsonArray groups = new JsonArray();
			for (JsonElement g : data.getAsJsonArray("homeGroups")) {
				JsonObject group = g.getAsJsonObject().deepCopy();
				JsonArray goods = new JsonArray();
				for (JsonElement id : group.remove("GoodsIds").getAsJsonArray()) goods.add(goods(id.getAsString()));
				group.add("Goods", goods);
				groups.add(group);
			}
			return list("TopCat", groups);
		});
		routes.put("checkVersion", p -> {
			JsonObject r = ok(data.getAsJsonObject("version").get("Message").getAsString());
			for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("version").entrySet()) r.add(e.getKey(), e.getValue());
			r.addProperty("Url", url() + r.get("Url").getAsString());
			return r;
		});
		routes.put("login", p -> {
			for (JsonElement u : data.getAsJsonArray("users")) {
				JsonObject user = u.getAsJsonObject();
				if (user.get("Mobile").getAsString().equals(p.get("username"))) {
					if (!user.get("Password").getAsString().equals(p.get("password"))) return fail("密码错误");
					return AccountRoutes.logIn(this, user, "登录成功");
				}
			}
			return fail("用户不存在");
		});
		routes.put("getUserInfo", p -> withUser(p, user -> {
			JsonObject info = user.deepCopy();
			info.remove("Password");
			// The order badges: unpaid, to ship, to receive, to comment (OrderRoutes' tabs 1-4).
			String[] counts = {"NumOfUnpaidOrder", "NumOfUnfilledOrder", "NumOfDeliveryOrder", "NumOfCommentOrder"};
			for (int i = 0; i < counts.length; i++) {
				int n = 0;
				for (JsonElement o : data.getAsJsonArray("orders"))
					if (o.getAsJsonObject().get("UserId").equals(user.get("UserId")) && OrderRoutes.inTab(o.getAsJsonObject(), "" + (i + 1))) n++;
				info.addProperty(counts[i], String.valueOf(n));
			}
			JsonObject r = ok("");
			r.add("UserInfo", info);
			return r;
		}));
		routes.put("getShareInfo", p -> withUser(p, user -> {
			JsonObject info = data.getAsJsonObject("share").deepCopy();
			info.addProperty("InviteCode", user.get("InviteCode").getAsString());
			// The user's share link and the picture are pages of this server.
			info.addProperty("Url", url() + info.get("Url").getAsString() + user.get("InviteCode").getAsString());
			info.addProperty("Pic", url() + info.get("Pic").getAsString());
			JsonObject r = ok("");
			r.add("Info", info);
			return r;
		}));
		HomeRoutes.register(this);
		GoodsRoutes.register(this);
		CartRoutes.register(this);
		AccountRoutes.register(this);
		CollectRoutes.register(this);
		OrderRoutes.register(this);
		AssetRoutes.register(this);
		ShareRoutes.register(this);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/api/", this::serve);
		http.createContext("/files/", ex -> {
			byte[] file = uploads.getOrDefault(ex.getRequestURI().getPath().substring("/files/".length()), new byte[0]);
			ex.sendResponseHeaders(file.length > 0 ? 200 : 404, file.length > 0 ? file.length : -1);
			ex.getResponseBody().write(file);
			ex.close();
		});
		http.createContext("/update/", ex -> OrderRoutes.update(this, ex));
		http.createContext("/page", ex -> ShareRoutes.page(this, ex));
		http.start();
	}

	/** Adds the top-level keys of a data file beside this class to the server's data. */
	void load(String name) {
		JsonObject more = JsonParser.parseReader(new InputStreamReader(
				ShopServer.class.getResourceAsStream("/" + name), StandardCharsets.UTF_8)).getAsJsonObject();
		for (Map.Entry<String, JsonElement> e : more.entrySet()) data.add(e.getKey(), e.getValue());
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	private void serve(HttpExchange ex) throws IOException {
		String action = ex.getRequestURI().getPath().substring("/api/".length());
		Function<Map<String, String>, JsonObject> route = routes.get(action);
		JsonObject reply;
		int code = 200;
		if (route == null) {
			code = 404;
			reply = fail("no such call: " + action);
		} else {
			synchronized (this) {
				String type = ex.getRequestHeaders().getFirst("Content-Type");
				byte[] body = ex.getRequestBody().readAllBytes();
				reply = route.apply(type != null && type.startsWith("multipart/form-data")
						? multipart(body, type.substring(type.indexOf("boundary=") + 9))
						: form(new String(body, StandardCharsets.UTF_8)));
			}
		}
		byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	static Map<String, String> form(String body) {
		Map<String, String> params = new HashMap<>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
					URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return params;
	}

	/** A multipart form's fields; a file field's value is the name its bytes are kept under in uploads. */
	Map<String, String> multipart(byte[] body, String boundary) {
		Map<String, String> params = new HashMap<>();
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split("--" + boundary.replace("\"", ""))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) continue;
			String head = part.substring(0, split), value = part.substring(split + 4, part.length() - 2);
			String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
			if (head.contains("filename=")) {
				String file = uploads.size() + "_" + head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
				uploads.put(file, value.getBytes(StandardCharsets.ISO_8859_1));
				params.put(name, file);
			} else params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
		}
		return params;
	}

	JsonObject withUser(Map<String, String> p, Function<JsonObject, JsonObject> then) {
		JsonObject user = sessions.get(p.get("uid"));
		return user == null ? fail("请先登录") : then.apply(user);
	}

	JsonObject goods(String id) {
		for (JsonElement g : data.getAsJsonArray("goods"))
			if (g.getAsJsonObject().get("GoodsId").getAsString().equals(id)) return g.getAsJsonObject();
		return null;
	}

	static JsonObject ok(String message) {
		JsonObject r = new JsonObject();
		r.addProperty("Status", "0");
		r.addProperty("Message", message);
		return r;
	}

	static JsonObject fail(String message) {
		JsonObject r = new JsonObject();
		r.addProperty("Status", "1");
		r.addProperty("Message", message);
		return r;
	}

	/** Page "page" (from 1) of "pagesize" (20 unless given) items. */
	static JsonArray page(JsonArray items, Map<String, String> p) {
		int size = Integer.parseInt(p.getOrDefault("pagesize", "20"));
		int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * size;
		JsonArray page = new JsonArray();
		for (int i = Math.max(from, 0); i < Math.min(from + size, items.size()); i++) page.add(items.get(i));
		return page;
	}

	static JsonObject list(String key, JsonElement items) {
		JsonObject r = ok("");
		r.add(key, items);
		return r;
	}
}
