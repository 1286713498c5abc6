/*
 * Singleton over the "Common" preferences file, holding app-wide flags, named JSON caches, cart
 * selection, per-user cart totals and the last location. getInstance creates it lazily from the
 * application context under a class lock. Each setter writes one preference key.
 */
package com.renveto.storage;

import android.content.Context;

import x.jseven.AppContext;
import x.jseven.prefs.PrefsHelper;
import x.jseven.util.StringUtils;

public class AppSettings extends PrefsHelper {

    private static AppSettings instance;

    public static final AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings(AppContext.getContext());
                }
            }
        }
        return instance;
    }

    private AppSettings(Context context) {
        super(context, "Common");
    }

    private final String keyFirstLaunch = "first_launch";
    private final String keyIsRelogin = "key_is_relogin";
    private final String keyCache = "key_cache";
    private final String keyCartSelect = "key_cart_select";
    private final String keyCartTotal = "key_cart_total";
    private final String keySelectCity = "key_select_city";
    private final String keyLongitude = "key_longitude";
    private final String keyLatitude = "key_latitude";
    private final String keyLocAddress = "key_loc_address";

    public void setFirstLaunch(boolean isFirst) {
        putBoolean(keyFirstLaunch, isFirst);
    }

    public boolean isFirstLaunch() {
        // Defaults to true, so a fresh install reports a first launch until setFirstLaunch(false)
        // is stored.
        return getBoolean(keyFirstLaunch, true);
    }

    public void setRelogin(boolean relogin) {
        putBoolean(keyIsRelogin, relogin);
    }

    public boolean isRelogin() {
        return getBoolean(keyIsRelogin, false);
    }

    public String getCache(String name) {
        // Keys are the prefix plus the name, so "categories" is stored under
        // "key_cachecategories"; a missing entry reads as an empty string.
        return getString(keyCache + name, "");
    }

    public void putCache(String name, String cache) {
        putString(keyCache + name, cache);
    }

    public boolean toggleCartSelect(String itemId) {
        // A never-set item reads as selected, so its first toggle stores and returns false.
        boolean selected = !isCartSelected(itemId);
        setCartSelect(itemId, selected);
        return selected;
    }

    public void setCartSelect(String itemId, boolean selected) {
        putBoolean(keyCartSelect + itemId, selected);
    }

    /** Returns whether the cart item is selected; items never set count as selected. */
    public boolean isCartSelected(String cartId) {
        return getBoolean(keyCartSelect + cartId, true);
    }

    public void setCartTotal(int total) {
        // The total is kept per user by appending the logged-in user's id to the key.
        putInt(keyCartTotal + LoginState.getCookieData().getUserId(), total);
    }

    public String[] getLocation() {
        String[] result = new String[] { "23.5683", "113.2929", "" };
        String lat = getString(keyLatitude, "");
        String lng = getString(keyLongitude, "");
        String address = getString(keyLocAddress, "");
        // Stored values replace the defaults only when both latitude and longitude are present;
        // the address is then taken as stored, possibly empty.
        if (StringUtils.isNotEmpty(lat) && StringUtils.isNotEmpty(lng)) {
            result[0] = lat;
            result[1] = lng;
            result[2] = address;
        }
        return result;
    }

    public void setSelectCity(String city) {
        putString(keySelectCity, city);
    }
}
