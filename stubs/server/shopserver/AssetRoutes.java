// Part of the shop server stand-in: the routes for tastings, reports, assets, recharge and withdrawal.
package shopserver;

final class AssetRoutes {
	static void register(ShopServer s) {
	}
}
