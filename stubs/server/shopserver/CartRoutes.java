// Part of the shop server stand-in: the routes for the cart, checkout, payment and tasting applications.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CartRoutes {
	static void register(ShopServer s) {
		s.load("shop-data-cart.json");
		// The cart list (the app lists the cart through addToCart): the user's lines grouped by shop.
		s.routes.put("addToCart", p -> s.withUser(p, user -> {
			Map<String, JsonObject> shops = new LinkedHashMap<>();
			for (JsonObject line : lines(s, user)) {
				JsonObject shop = shops.computeIfAbsent(line.get("StoreId").getAsString(), id -> {
					JsonObject goods = s.goods(line.get("GoodsId").getAsString());
					JsonObject o = new JsonObject();
					o.addProperty("StoreId", id);
					o.addProperty("StoreName", goods.get("StoreName").getAsString());
					o.addProperty("Logo", "");
					o.addProperty("ShipFee", str(goods, "ShipFee", "0"));
					o.addProperty("ShipForFree", str(goods, "ShipForFree", "0"));
					o.addProperty("ShipMsg", "");
					o.addProperty("Status", "1");
					o.addProperty("IsOpen", "1");
					o.add("GoodsList", new JsonArray());
					return o;
				});
				JsonObject pro = line.deepCopy();
				pro.remove("UserId");
				shop.getAsJsonArray("GoodsList").add(pro);
			}
			JsonArray list = new JsonArray();
			shops.values().forEach(list::add);
			return ShopServer.list("List", list);
		}));
		// number = the new quantity (0 removes the line); increase=1 adds one (goods detail's add to cart).
		s.routes.put("modifyCart", p -> s.withUser(p, user -> {
			JsonObject goods = s.goods(p.get("goods_id"));
			if (goods == null) return ShopServer.fail("商品不存在");
			String attrs = p.getOrDefault("goods_attr_list", "");
			JsonObject line = null;
			for (JsonObject l : lines(s, user))
				if (l.get("GoodsId").getAsString().equals(p.get("goods_id")) && l.get("GoodsAttrList").getAsString().equals(attrs)) line = l;
			int number = "1".equals(p.get("increase")) ? (line == null ? 0 : line.get("GoodsNumber").getAsInt()) + 1
					: Integer.parseInt(p.get("number"));
			JsonArray carts = s.data.getAsJsonArray("carts");
			if (number <= 0) {
				if (line != null) carts.remove(line);
			} else if (line != null) {
				line.addProperty("GoodsNumber", String.valueOf(number));
			} else {
				int id = 0;
				for (JsonElement l : carts) id = Math.max(id, l.getAsJsonObject().get("CartId").getAsInt());
				line = new JsonObject();
				line.addProperty("UserId", user.get("UserId").getAsString());
				line.addProperty("CartId", String.valueOf(id + 1));
				for (String key : new String[] {"GoodsId", "GoodsSn", "GoodsName", "GoodsPrice", "GoodsImage", "StoreId"})
					line.addProperty(key, str(goods, key, ""));
				line.addProperty("ShopPrice", str(goods, "MarketPrice", ""));
				line.addProperty("GoodsAttrList", attrs);
				line.addProperty("GoodsNumber", String.valueOf(number));
				for (String key : new String[] {"GoodsTax", "IsPromote", "IsQQG", "PromotePrice"})
					line.addProperty(key, str(goods, key, key.startsWith("Is") ? "0" : ""));
				// The picked items of the goods' ListB (goods_attr_list: their GoodsAttrId joined by ","): their labels as
				// the detail shows them ("2018年，750ml"), their Price (empty is 0) added to the line's prices.
				List<String> picked = Arrays.asList(attrs.split(","));
				List<String> labels = new ArrayList<>();
				BigDecimal extra = BigDecimal.ZERO;
				for (JsonElement group : goods.has("ListB") ? goods.getAsJsonArray("ListB") : new JsonArray())
					for (JsonElement e : group.getAsJsonObject().getAsJsonArray("SubList")) {
						JsonObject item = e.getAsJsonObject();
						if (!picked.contains(str(item, "GoodsAttrId", ""))) continue;
						labels.add(str(item, "Label", ""));
						if (!str(item, "Price", "").isEmpty()) extra = extra.add(money(item, "Price"));
					}
				line.addProperty("GoodsAttr", String.join("，", labels));
				for (String key : new String[] {"GoodsPrice", "PromotePrice"})
					if (!labels.isEmpty() && !str(line, key, "").isEmpty()) line.addProperty(key, plain(money(line, key).add(extra)));
				line.addProperty("CanGrab", "0");
				carts.add(line);
			}
			JsonObject r = ShopServer.ok("");
			r.addProperty("Total", String.valueOf(Math.max(number, 0)));
			return r;
		}));
		// Turns the chosen cart lines into one order per shop (all under one OrderSn) and removes them from the cart.
		s.routes.put("checkoutCart", p -> s.withUser(p, user -> {
			String userId = user.get("UserId").getAsString();
			List<String> ids = Arrays.asList(p.getOrDefault("sale_list", "").split(","));
			List<JsonObject> chosen = new ArrayList<>();
			for (JsonObject l : lines(s, user)) if (ids.contains(l.get("CartId").getAsString())) chosen.add(l);
			if (chosen.isEmpty()) return ShopServer.fail("请选择商品");
			boolean pickup = p.containsKey("store_id");
			JsonObject address = find(s.data.getAsJsonArray(pickup ? "storeAddresses" : "addresses"), "AddressId", p.get("address_id"),
					pickup ? "StoreId" : "UserId", pickup ? p.get("store_id") : userId);
			if (address == null) return ShopServer.fail(pickup ? "请选择自提点地址" : "请选择收货地址");
			Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
			BigDecimal goodsSum = BigDecimal.ZERO;
			for (JsonObject l : chosen) {
				byShop.computeIfAbsent(l.get("StoreId").getAsString(), k -> new ArrayList<>()).add(l);
				goodsSum = goodsSum.add(money(l, "GoodsPrice").multiply(money(l, "GoodsNumber")));
			}
			JsonObject coupon = null;
			if (p.containsKey("coupon_id")) {
				coupon = find(s.data.getAsJsonArray("coupons"), "CouponId", p.get("coupon_id"), "UserId", userId);
				if (coupon == null || !"0".equals(coupon.get("Status").getAsString())
						|| Long.parseLong(str(coupon, "Endtime", "0")) < System.currentTimeMillis() / 1000
						|| goodsSum.compareTo(money(coupon, "CondPrice")) < 0) return ShopServer.fail("该优惠券不可用");
				coupon.addProperty("Status", "1");
			}
			if (!s.data.has("orders")) s.data.add("orders", new JsonArray());
			JsonArray orders = s.data.getAsJsonArray("orders");
			int orderId = 0;
			for (JsonElement o : orders) orderId = Math.max(orderId, o.getAsJsonObject().get("OrderId").getAsInt());
			String sn = String.valueOf(System.currentTimeMillis()) + (orderId + 1);
			for (List<JsonObject> shopLines : byShop.values()) {
				JsonObject goods = s.goods(shopLines.get(0).get("GoodsId").getAsString());
				BigDecimal amount = BigDecimal.ZERO, tax = BigDecimal.ZERO;
				JsonArray pros = new JsonArray();
				for (JsonObject l : shopLines) {
					BigDecimal lineSum = money(l, "GoodsPrice").multiply(money(l, "GoodsNumber"));
					amount = amount.add(lineSum);
					if ("1".equals(str(l, "IsQQG", "0")) && !str(l, "GoodsTax", "").isEmpty())
						tax = tax.add(lineSum.multiply(money(l, "GoodsTax")).divide(BigDecimal.valueOf(100)));
					JsonObject pro = new JsonObject();
					for (String key : new String[] {"GoodsId", "GoodsImage", "GoodsPrice", "GoodsName", "GoodsNumber", "GoodsAttr"})
						pro.add(key, l.get(key));
					pro.addProperty("OrderGoodsId", l.get("CartId").getAsString());
					pro.addProperty("CommStatus", "0");
					pros.add(pro);
					s.data.getAsJsonArray("carts").remove(l);
				}
				// As the app shows it: postage unless picked up or over the free-postage amount; tax of 50 or less is waived.
				BigDecimal freeFrom = new BigDecimal(str(goods, "ShipForFree", "0"));
				BigDecimal shipFee = pickup || (freeFrom.signum() != 0 && amount.compareTo(freeFrom) >= 0) ? BigDecimal.ZERO
						: new BigDecimal(str(goods, "ShipFee", "0"));
				if (tax.compareTo(BigDecimal.valueOf(50)) <= 0) tax = BigDecimal.ZERO;
				// The coupon comes off the first shop's order.
				BigDecimal couponMoney = coupon != null && byShop.values().iterator().next() == shopLines
						? money(coupon, "Price") : BigDecimal.ZERO;
				BigDecimal total = amount.add(shipFee).add(tax).subtract(couponMoney);
				JsonObject order = new JsonObject();
				order.addProperty("UserId", userId);
				order.addProperty("OrderId", String.valueOf(++orderId));
				order.addProperty("OrderSn", sn);
				order.addProperty("AddTime", String.valueOf(System.currentTimeMillis() / 1000));
				order.addProperty("GoodsAmount", plain(amount));
				order.addProperty("ShippingFee", plain(shipFee));
				order.addProperty("OrderTax", plain(tax));
				order.addProperty("CouponMoney", plain(couponMoney));
				order.addProperty("TotalAmount", plain(total));
				order.addProperty("OrderAmount", plain(total));
				order.addProperty("PayStatus", "0");
				order.addProperty("OrderStatus", "0");
				order.addProperty("ShippingStatus", "0");
				order.addProperty("ShippingUrl", "");
				order.addProperty("OrderType", pickup ? "2" : "0");
				order.addProperty("StoreId", goods.get("StoreId").getAsString());
				order.addProperty("StoreName", goods.get("StoreName").getAsString());
				for (String key : new String[] {"Consignee", "Mobile", "Address", "Province", "City", "District"})
					order.addProperty(key, str(address, key, ""));
				order.add("GoodsList", pros);
				orders.add(order);
			}
			JsonObject r = ShopServer.ok("订单提交成功");
			r.addProperty("OrderSn", sn);
			return r;
		}));
		// Pays the unpaid order(s) by order_id or order_sn: cash=1 debits the balance; pay_id 1/2/3 answer what the
		// Alipay, LianLian and WeChat SDKs take (their notice that marks the order paid never comes here).
		s.routes.put("payOrder", p -> s.withUser(p, user -> {
			List<JsonObject> toPay = new ArrayList<>();
			for (JsonElement e : s.data.has("orders") ? s.data.getAsJsonArray("orders") : new JsonArray()) {
				JsonObject o = e.getAsJsonObject();
				if (o.get("UserId").getAsString().equals(user.get("UserId").getAsString())
						&& (o.get("OrderId").getAsString().equals(p.get("order_id")) || o.get("OrderSn").getAsString().equals(p.get("order_sn"))))
					toPay.add(o);
			}
			if (toPay.isEmpty()) return ShopServer.fail("订单不存在");
			BigDecimal amount = BigDecimal.ZERO;
			for (JsonObject o : toPay) {
				if (!"0".equals(o.get("PayStatus").getAsString()) || "3".equals(o.get("OrderStatus").getAsString()))
					return ShopServer.fail("该订单无需支付");
				amount = amount.add(money(o, "OrderAmount"));
			}
			String sn = toPay.get(0).get("OrderSn").getAsString();
			JsonObject data = new JsonObject();
			if ("1".equals(p.get("cash"))) {
				BigDecimal balance = money(user, "UserMoney");
				if (balance.compareTo(amount) < 0) return ShopServer.fail("账户余额不足");
				user.addProperty("UserMoney", plain(balance.subtract(amount)));
				for (JsonObject o : toPay) o.addProperty("PayStatus", "1");
				return ShopServer.ok("订单支付成功");
			} else if ("1".equals(p.get("pay_id"))) {
				data.addProperty("partner", "2088000000000000");
				data.addProperty("seller_id", "pay@shop.example");
				data.addProperty("outTradeNo", sn);
				data.addProperty("subject", "订单" + sn);
				data.addProperty("body", toPay.get(0).get("StoreName").getAsString());
				data.addProperty("total_fee", plain(amount));
				data.addProperty("notify_url", "http://127.0.0.1/notify/alipay");
				data.addProperty("sign", alipaySign(data));
			} else if ("2".equals(p.get("pay_id"))) {
				data.addProperty("oid_partner", "201500000000");
				data.addProperty("sign_type", "MD5");
				data.addProperty("busi_partner", "101001");
				data.addProperty("no_order", sn);
				data.addProperty("name_goods", "订单" + sn);
				data.addProperty("dt_order", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()));
				data.addProperty("money_order", plain(amount));
				data.addProperty("notify_url", "http://127.0.0.1/notify/lianlian");
				data.addProperty("user_id", user.get("UserId").getAsString());
				JsonObject risk = new JsonObject();
				risk.addProperty("user_info_mercht_userno", user.get("UserId").getAsString());
				risk.addProperty("user_info_bind_phone", user.get("Mobile").getAsString());
				data.add("risk_item", risk);
				data.addProperty("sign", lianlianSign(data, risk.toString(), LIANLIAN_KEY));
			} else if ("3".equals(p.get("pay_id"))) {
				data.addProperty("appid", "wx0000000000000000");
				data.addProperty("partnerid", "1200000000");
				// The prepay_id is made here from the order number, unlike WeChat Pay, where it is
				// returned by the merchant's unified order request to WeChat.
				data.addProperty("prepay_id", "wx" + sn);
				data.addProperty("package", "Sign=WXPay");
				data.addProperty("noncestr", Integer.toHexString(sn.hashCode()));
				data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
				// The sign is the upper-case hex hash code of the order number and amount, unlike
				// WeChat Pay, which signs with an MD5 over the sorted payment fields followed by
				// the merchant's API key, in upper case.
				data.addProperty("sign", Integer.toHexString((sn + amount).hashCode()).toUpperCase());
			} else {
				return ShopServer.fail("请选择支付方式");
			}
			JsonObject r = ShopServer.ok("");
			r.add("Data", data);
			return r;
		}));
		// Applies for a goods' free tasting: one application per user, within the goods' number of places.
		s.routes.put("applyTasting", p -> s.withUser(p, user -> {
			String userId = user.get("UserId").getAsString();
			JsonObject goods = null;
			for (JsonElement g : s.data.getAsJsonArray("goods"))
				if (p.get("tasting_id") != null && p.get("tasting_id").equals(str(g.getAsJsonObject(), "TastingId", null))) goods = g.getAsJsonObject();
			if (goods == null) return ShopServer.fail("品鉴活动不存在");
			if (find(s.data.getAsJsonArray("addresses"), "AddressId", p.get("address_id"), "UserId", userId) == null)
				return ShopServer.fail("请选择收货地址");
			if (!s.data.has("tastings")) s.data.add("tastings", new JsonArray());
			JsonArray tastings = s.data.getAsJsonArray("tastings");
			if (find(tastings, "TastingId", p.get("tasting_id"), "UserId", userId) != null) return ShopServer.fail("您已申请过该品鉴");
			int joined = Integer.parseInt(str(goods, "JoinNum", "0"));
			if (joined >= Integer.parseInt(str(goods, "TastingNumber", "0"))) return ShopServer.fail("品鉴名额已满");
			goods.addProperty("JoinNum", String.valueOf(joined + 1));
			JsonObject t = new JsonObject();
			t.addProperty("UserId", userId);
			t.addProperty("AddressId", p.get("address_id"));
			for (String key : new String[] {"TastingId", "TastingNumber", "GoodsId", "GoodsSn", "GoodsImage", "GoodsName", "StoreId", "StoreName", "JoinNum"})
				t.addProperty(key, str(goods, key, ""));
			t.addProperty("GoodsAttr", "");
			t.addProperty("ReportId", "0");
			t.addProperty("ApplyTime", String.valueOf(System.currentTimeMillis() / 1000));
			t.addProperty("ApplyStatus", "0");
			tastings.add(t);
			return ShopServer.ok("申请成功，请等待审核");
		}));
	}

	/** The merchant's Alipay key pair: made at start, and its private key never leaves the server. */
	static final KeyPair ALIPAY_KEY;

	static {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(1024);
			// A new key pair is made at every start, unlike Alipay, which checks order signatures
			// against the public key the merchant has registered with it.
			ALIPAY_KEY = generator.generateKeyPair();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The RSA (SHA1) signature, Base64, of the order string the app builds from the pay data (BasePayActivity.buildAliPayString). */
	private static String alipaySign(JsonObject d) {
		String[][] fields = {{"partner", "partner"}, {"seller_id", "seller_id"}, {"out_trade_no", "outTradeNo"}, {"subject", "subject"},
				{"body", "body"}, {"total_fee", "total_fee"}, {"notify_url", "notify_url"}};
		StringBuilder info = new StringBuilder();
		for (String[] f : fields) info.append(info.length() == 0 ? "" : "&").append(f[0]).append("=\"").append(str(d, f[1], "")).append("\"");
		info.append("&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"");
		try {
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(ALIPAY_KEY.getPrivate());
			signature.update(info.toString().getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The merchant's LianLian MD5 key: it stays on the server, which signs the orders. */
	static final String LIANLIAN_KEY = "md5key";

	/**
	 * The MD5 signature, hex, of the order the app pays with (buildPayOrder in BasePayActivity and IncomeActivity): its
	 * non-empty fields and risk_item as the app sends it, sorted, as k=v joined by &, then "&key=" and the key.
	 */
	static String lianlianSign(JsonObject order, String riskItem, String key) {
		Map<String, String> fields = new java.util.TreeMap<>();
		for (Map.Entry<String, JsonElement> e : order.entrySet())
			if (e.getValue().isJsonPrimitive() && !e.getValue().getAsString().isEmpty()) fields.put(e.getKey(), e.getValue().getAsString());
		fields.put("risk_item", riskItem);
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> e : fields.entrySet()) content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
		return AccountRoutes.md5(content + "&key=" + key);
	}

	/** The user's cart lines, in the order they were added. */
	private static List<JsonObject> lines(ShopServer s, JsonObject user) {
		List<JsonObject> lines = new ArrayList<>();
		for (JsonElement l : s.data.getAsJsonArray("carts"))
			if (l.getAsJsonObject().get("UserId").getAsString().equals(user.get("UserId").getAsString())) lines.add(l.getAsJsonObject());
		return lines;
	}

	/** The entry of list whose key equals value and whose ownerKey equals owner, or null. */
	private static JsonObject find(JsonArray list, String key, String value, String ownerKey, String owner) {
		if (list == null || value == null) return null;
		for (JsonElement e : list) {
			JsonObject o = e.getAsJsonObject();
			if (value.equals(str(o, key, null)) && owner.equals(str(o, ownerKey, null))) return o;
		}
		return null;
	}

	private static String str(JsonObject o, String key, String fallback) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback;
	}

	private static String plain(BigDecimal amount) {
		return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	private static BigDecimal money(JsonObject o, String key) {
		return new BigDecimal(str(o, key, "0"));
	}
}
