// Part of the shop server stand-in: the routes for the category tab, goods detail, comments, shops, filter and cities.
package shopserver;

final class GoodsRoutes {
	static void register(ShopServer s) {
	}
}
