// Part of the shop server stand-in: the routes for the category tab, goods detail, comments, shops, filter and cities.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class GoodsRoutes {
	static void register(ShopServer s) {
		s.load("shop-data-goods.json");
		if (!s.data.has("favourites")) s.data.add("favourites", new JsonArray());
		// Goods and shops come with "Collected" for the logged-in user.
		s.routes.put("getGoodsInfo", p -> {
			JsonObject goods = s.goods(p.get("goods_id"));
			if (goods == null) return ShopServer.fail("商品不存在");
			JsonObject info = goods.deepCopy();
			if (!info.has("GoodsGallery")) info.add("GoodsGallery", new JsonArray());
			// The gallery lists at least the goods' own picture.
			if (info.getAsJsonArray("GoodsGallery").size() == 0) info.getAsJsonArray("GoodsGallery").add(info.get("GoodsImage"));
			info.addProperty("Collected", favourite(s, p, "goods", p.get("goods_id")) == null ? "0" : "1");
			JsonObject r = ShopServer.ok("");
			r.add("Info", info);
			return r;
		});
		s.routes.put("getStoreInfo", p -> {
			JsonObject shop = find(s.data.getAsJsonArray("shops"), "StoreId", p.get("store_id"));
			if (shop == null) return ShopServer.fail("店铺不存在");
			JsonObject info = shop.deepCopy();
			info.addProperty("Collected", favourite(s, p, "store", p.get("store_id")) == null ? "0" : "1");
			JsonObject r = ShopServer.ok("");
			r.add("Info", info);
			return r;
		});
		s.routes.put("getCommentList", p -> page(s.data.getAsJsonArray("comments"), p));
		// This area's reports and those that AssetRoutes keeps (written from "my tastings").
		s.routes.put("getTastingList", p -> {
			JsonArray reports = s.data.getAsJsonArray("goodsTastingReports").deepCopy();
			if (s.data.has("tastingReports")) reports.addAll(s.data.getAsJsonArray("tastingReports"));
			return page(reports, p);
		});
		// One call for goods (goods_id) and shops (store_id); is_delete=1 removes the favourite.
		s.routes.put("collectItem", p -> s.withUser(p, user -> collect(s, p, user)));
		s.routes.put("collectItemAlt", p -> s.withUser(p, user -> collect(s, p, user)));
	}

	private static JsonObject collect(ShopServer s, Map<String, String> p, JsonObject user) {
		String type = p.containsKey("goods_id") ? "goods" : "store";
		String id = p.containsKey("goods_id") ? p.get("goods_id") : p.get("store_id");
		if (type.equals("goods") ? s.goods(id) == null : find(s.data.getAsJsonArray("shops"), "StoreId", id) == null)
			return ShopServer.fail(type.equals("goods") ? "商品不存在" : "店铺不存在");
		JsonObject fav = favourite(s, p, type, id);
		if ("1".equals(p.get("is_delete"))) {
			if (fav == null) return ShopServer.fail("尚未收藏");
			s.data.getAsJsonArray("favourites").remove(fav);
			return ShopServer.ok("取消收藏成功");
		}
		if (fav == null) {
			fav = new JsonObject();
			fav.addProperty("UserId", user.get("UserId").getAsString());
			fav.addProperty("Type", type);
			fav.addProperty("Id", id);
			s.data.getAsJsonArray("favourites").add(fav);
		}
		return ShopServer.ok("收藏成功");
	}

	/** The logged-in user's favourite of this type and id, or null (also when logged out). */
	private static JsonObject favourite(ShopServer s, Map<String, String> p, String type, String id) {
		JsonObject user = s.sessions.get(p.get("uid"));
		if (user == null) return null;
		for (JsonElement e : s.data.getAsJsonArray("favourites")) {
			JsonObject f = e.getAsJsonObject();
			if (f.get("UserId").getAsString().equals(user.get("UserId").getAsString())
					&& f.get("Type").getAsString().equals(type) && f.get("Id").getAsString().equals(id)) return f;
		}
		return null;
	}

	private static JsonObject find(JsonArray items, String key, String value) {
		for (JsonElement e : items)
			if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
		return null;
	}

	/** The goods' (or shop's) entries, newest first, one page of them under "List" and their total under "Count". */
	private static JsonObject page(JsonArray items, Map<String, String> p) {
		JsonArray matching = new JsonArray();
		for (int i = items.size() - 1; i >= 0; i--) {
			JsonObject item = items.get(i).getAsJsonObject();
			if (p.containsKey("goods_id") ? item.get("GoodsId").getAsString().equals(p.get("goods_id"))
					: item.has("StoreId") && item.get("StoreId").getAsString().equals(p.get("store_id"))) matching.add(item);
		}
		JsonObject r = ShopServer.list("List", ShopServer.page(matching, p));
		r.addProperty("Count", String.valueOf(matching.size()));
		return r;
	}
}
