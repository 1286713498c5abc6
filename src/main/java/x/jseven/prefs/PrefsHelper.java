/*
 * Base for typed preference stores: a subclass passes a file name, and the protected helpers read
 * and write single values in that private SharedPreferences file.
 */
package x.jseven.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    private SharedPreferences prefs;

    protected PrefsHelper(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }


    protected void putInt(String key, int value) {
        // Each put opens its own editor and commit() writes synchronously on the calling thread,
        // so storing several values means several disk writes.
        prefs.edit().putInt(key, value).commit();
    }

    protected void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    protected void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    protected String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    protected boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

}
