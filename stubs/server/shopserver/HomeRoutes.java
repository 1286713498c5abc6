// Part of the shop server stand-in: the routes for the home tab and the goods lists it opens.
package shopserver;

final class HomeRoutes {
	static void register(ShopServer s) {
	}
}
