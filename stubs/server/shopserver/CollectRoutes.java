// Part of the shop server stand-in: the routes for favourites, comments, messages and referrals.
package shopserver;

final class CollectRoutes {
	static void register(ShopServer s) {
	}
}
