// Part of the shop server stand-in: the routes for the cart, checkout, payment and tasting applications.
package shopserver;

final class CartRoutes {
	static void register(ShopServer s) {
	}
}
