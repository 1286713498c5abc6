// Part of the shop server stand-in: the routes for the share tab and the shake screens.
package shopserver;

final class ShareRoutes {
	static void register(ShopServer s) {
	}
}
