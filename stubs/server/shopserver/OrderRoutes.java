// Part of the shop server stand-in: the routes for orders, settings, update, feedback and help.
package shopserver;

final class OrderRoutes {
	static void register(ShopServer s) {
	}
}
