// Part of the shop server stand-in: the routes for login, registration, passwords, the profile, addresses, coupons and points.
package shopserver;

final class AccountRoutes {
	static void register(ShopServer s) {
	}
}
