// Part of the shop server stand-in: the routes for favourites, comments, messages and referrals.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class CollectRoutes {
	static void register(ShopServer s) {
		s.load("shop-data-collect.json");
		// Favourites and comments are shared with GoodsRoutes: add the seeds to what is there.
		for (String key : new String[] {"favourites", "comments"}) {
			JsonArray seed = s.data.remove(key + "Seed").getAsJsonArray();
			if (!s.data.has(key)) s.data.add(key, new JsonArray());
			s.data.getAsJsonArray(key).addAll(seed);
		}
		s.routes.put("getMyGoods", p -> s.withUser(p, user -> {
			JsonArray goods = new JsonArray();
			for (JsonObject f : favourites(s, user, "goods")) {
				JsonObject g = s.goods(f.get("Id").getAsString());
				if (g == null) continue;
				JsonObject row = new JsonObject();
				for (String k : new String[] {"GoodsId", "GoodsName", "GoodsImage", "GoodsPrice", "GoodsWeight"})
					if (g.has(k)) row.add(k, g.get(k));
				goods.add(row);
			}
			return ShopServer.list("List", ShopServer.page(goods, p));
		}));
		s.routes.put("getMyStore", p -> s.withUser(p, user -> {
			JsonArray stores = new JsonArray();
			for (JsonObject f : favourites(s, user, "store")) {
				JsonObject store = store(s, f.get("Id").getAsString());
				if (store != null) stores.add(store);
			}
			return ShopServer.list("List", ShopServer.page(stores, p));
		}));
		s.routes.put("getMyComments", p -> s.withUser(p, user -> {
			JsonArray mine = new JsonArray();
			for (JsonElement c : s.data.getAsJsonArray("comments"))
				if (user.get("UserId").getAsString().equals(str(c.getAsJsonObject(), "Userid"))) {
					JsonObject row = c.getAsJsonObject().deepCopy();
					JsonObject store = store(s, str(row, "StoreId"));
					if (!row.has("StoreName") && store != null) row.addProperty("StoreName", str(store, "StoreName"));
					mine.add(row);
				}
			return ShopServer.list("List", ShopServer.page(newestFirst(mine), p));
		}));
		s.routes.put("postComment", p -> s.withUser(p, user -> {
			JsonObject line = orderLine(s, user, p.get("ordergoods_id"));
			if (line == null) return ShopServer.fail("订单商品不存在");
			if ("1".equals(str(line, "CommStatus"))) return ShopServer.fail("该商品已评论");
			JsonObject goods = s.goods(p.get("goods_id"));
			if (goods == null) return ShopServer.fail("商品不存在");
			String storeId = p.containsKey("store_id") ? p.get("store_id") : goods.get("StoreId").getAsString();
			JsonObject store = store(s, storeId);
			JsonArray pics = new JsonArray();
			if (p.get("report_pics") != null)
				for (String pic : p.get("report_pics").split(",")) if (!pic.isEmpty()) pics.add(pic);
			JsonObject c = new JsonObject();
			c.addProperty("CommentId", String.valueOf(s.data.getAsJsonArray("comments").size() + 1));
			c.addProperty("CommentType", "0");
			c.addProperty("IdValue", goods.get("GoodsId").getAsString());
			c.addProperty("GoodsId", goods.get("GoodsId").getAsString());
			c.addProperty("StoreId", storeId);
			c.addProperty("StoreName", store == null ? "" : str(store, "StoreName"));
			c.addProperty("Userid", user.get("UserId").getAsString());
			c.addProperty("NickName", str(user, "NickName"));
			c.addProperty("UserImg", str(user, "UserAvatar"));
			c.addProperty("Content", p.get("content"));
			c.addProperty("CommentRank", p.get("comment_rank"));
			c.addProperty("AddTime", String.valueOf(System.currentTimeMillis() / 1000));
			c.addProperty("Image", pics.size() > 0 ? pics.get(0).getAsString() : str(goods, "GoodsImage"));
			c.add("ReportPics", pics);
			s.data.getAsJsonArray("comments").add(c);
			line.addProperty("CommStatus", "1");
			if (goods.has("CommentCount"))
				goods.addProperty("CommentCount", String.valueOf(goods.get("CommentCount").getAsInt() + 1));
			return ShopServer.ok("评论成功");
		}));
		s.routes.put("getMyMessages", p -> s.withUser(p, user -> {
			JsonArray mine = new JsonArray();
			for (JsonElement m : s.data.getAsJsonArray("messages")) {
				String to = str(m.getAsJsonObject(), "UserId");
				// UserId "0" is a message to everyone.
				if ("0".equals(to) || user.get("UserId").getAsString().equals(to)) mine.add(m);
			}
			return ShopServer.list("List", ShopServer.page(newestFirst(mine), p));
		}));
		s.routes.put("getMyJunior", p -> s.withUser(p, user -> {
			JsonArray mine = new JsonArray();
			for (JsonElement j : s.data.getAsJsonArray("juniors"))
				if (user.get("UserId").getAsString().equals(str(j.getAsJsonObject(), "ParentId"))) mine.add(j);
			return ShopServer.list("List", ShopServer.page(mine, p));
		}));
	}

	static Iterable<JsonObject> favourites(ShopServer s, JsonObject user, String type) {
		java.util.List<JsonObject> mine = new java.util.ArrayList<>();
		for (JsonElement e : s.data.getAsJsonArray("favourites")) {
			JsonObject f = e.getAsJsonObject();
			if (user.get("UserId").getAsString().equals(str(f, "UserId")) && type.equals(str(f, "Type"))) mine.add(f);
		}
		return mine;
	}

	/** A shop from data "shops" (GoodsRoutes') if it has one, else made from its goods. */
	static JsonObject store(ShopServer s, String id) {
		if (s.data.has("shops"))
			for (JsonElement e : s.data.getAsJsonArray("shops"))
				if (id.equals(str(e.getAsJsonObject(), "StoreId"))) return e.getAsJsonObject();
		for (JsonElement e : s.data.getAsJsonArray("goods")) {
			JsonObject g = e.getAsJsonObject();
			if (id.equals(str(g, "StoreId"))) {
				JsonObject store = new JsonObject();
				store.addProperty("StoreId", id);
				store.addProperty("StoreName", str(g, "StoreName"));
				store.addProperty("Logo", "");
				return store;
			}
		}
		return null;
	}

	/** The user's order line (an OrderPro in an order's GoodsList) with this OrderGoodsId. */
	static JsonObject orderLine(ShopServer s, JsonObject user, String orderGoodsId) {
		if (!s.data.has("orders") || orderGoodsId == null) return null;
		for (JsonElement o : s.data.getAsJsonArray("orders")) {
			JsonObject order = o.getAsJsonObject();
			if (!user.get("UserId").getAsString().equals(str(order, "UserId")) || !order.has("GoodsList")) continue;
			for (JsonElement l : order.getAsJsonArray("GoodsList"))
				if (orderGoodsId.equals(str(l.getAsJsonObject(), "OrderGoodsId"))) return l.getAsJsonObject();
		}
		return null;
	}

	static JsonArray newestFirst(JsonArray items) {
		java.util.List<JsonElement> list = new java.util.ArrayList<>(items.asList());
		list.sort((a, b) -> Long.compare(Long.parseLong(str(b.getAsJsonObject(), "AddTime")),
				Long.parseLong(str(a.getAsJsonObject(), "AddTime"))));
		JsonArray sorted = new JsonArray();
		list.forEach(sorted::add);
		return sorted;
	}

	static String str(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
	}
}
