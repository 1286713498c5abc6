// Part of the shop server stand-in: the routes for the home tab and the goods lists it opens.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HomeRoutes {
	static void register(ShopServer s) {
		s.load("shop-data-home.json");
		// The home lists' own goods (a country's shelf, sale spaces, new goods) join the shop's goods, and the
		// home banner's ads of the other types join its ads.
		s.data.getAsJsonArray("goods").addAll(s.data.remove("homeGoods").getAsJsonArray());
		s.data.getAsJsonArray("topAds").addAll(s.data.remove("homeAds").getAsJsonArray());
		s.routes.put("getCountries", p -> ShopServer.list("List", s.data.get("countries")));
		s.routes.put("getSpaces", p -> ShopServer.list("List", s.data.get("spaces")));
		s.routes.put("getGoodsList", p -> goodsList(s, p));
	}

	/**
	 * Filters: cat_id (the category or any under it), country_id, space_id, store_id, keyword (in the name),
	 * is_qqg, is_promote, is_tasting, is_new; sort 30 sales, 10 price high, 11 price low, 20 newest; page, pagesize.
	 */
	private static JsonObject goodsList(ShopServer s, Map<String, String> p) {
		if (given(p, "country_id") && find(s.data.getAsJsonArray("countries"), "Id", p.get("country_id")) == null)
			return ShopServer.fail("国家不存在");
		if (given(p, "space_id") && find(s.data.getAsJsonArray("spaces"), "CategoryId", p.get("space_id")) == null)
			return ShopServer.fail("特卖专场不存在");
		Set<String> cats = new HashSet<>();
		if (given(p, "cat_id")) {
			cats.add(p.get("cat_id"));
			under(s.data.getAsJsonArray("categories"), p.get("cat_id"), false, cats);
		}
		List<JsonObject> found = new ArrayList<>();
		for (JsonElement e : s.data.getAsJsonArray("goods")) {
			JsonObject g = e.getAsJsonObject();
			if (given(p, "cat_id") && !cats.contains(str(g, "CategoryId"))) continue;
			if (!is(p, "country_id", g, "CountryId") || !is(p, "space_id", g, "SpaceId") || !is(p, "store_id", g, "StoreId"))
				continue;
			if (given(p, "keyword") && !str(g, "GoodsName").contains(p.get("keyword"))) continue;
			if (!flag(p, "is_qqg", g, "IsQQG") || !flag(p, "is_promote", g, "IsPromote") || !flag(p, "is_tasting", g, "IsTasting")
					|| !flag(p, "is_new", g, "IsNew")) continue;
			found.add(g);
		}
		Comparator<JsonObject> order = null;
		switch (p.getOrDefault("sort", "")) {
		case "30": order = Comparator.comparingLong(g -> -num(g, "SaleCount")); break;
		case "10": order = Comparator.comparingDouble(g -> -Double.parseDouble(str(g, "GoodsPrice"))); break;
		case "11": order = Comparator.comparingDouble(g -> Double.parseDouble(str(g, "GoodsPrice"))); break;
		case "20": order = Comparator.comparingLong(g -> -num(g, "GoodsId")); break;
		}
		if (order != null) found.sort(order);
		JsonArray all = new JsonArray();
		found.forEach(all::add);
		JsonObject r = ShopServer.list("List", ShopServer.page(all, p));
		r.addProperty("Count", String.valueOf(found.size()));
		return r;
	}

	/** Adds the ids of the categories under the one given. */
	private static void under(JsonArray categories, String id, boolean inside, Set<String> ids) {
		for (JsonElement e : categories) {
			JsonObject c = e.getAsJsonObject();
			boolean in = inside || id.equals(str(c, "CategoryId"));
			if (inside) ids.add(str(c, "CategoryId"));
			if (c.has("Children")) under(c.getAsJsonArray("Children"), id, in, ids);
		}
	}

	private static boolean given(Map<String, String> p, String key) {
		return p.get(key) != null && !p.get(key).isEmpty();
	}

	private static boolean is(Map<String, String> p, String key, JsonObject g, String field) {
		return !given(p, key) || p.get(key).equals(str(g, field));
	}

	private static boolean flag(Map<String, String> p, String key, JsonObject g, String field) {
		return !"1".equals(p.get(key)) || "1".equals(str(g, field));
	}

	private static JsonObject find(JsonArray items, String field, String value) {
		for (JsonElement e : items) if (value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
		return null;
	}

	private static String str(JsonObject o, String field) {
		return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
	}

	private static long num(JsonObject o, String field) {
		return str(o, field).isEmpty() ? 0 : Long.parseLong(str(o, field));
	}
}
