/*
 * Wraps one SharedPreferences for the keyboard theme settings. Each getter reads straight from it,
 * with a default for keys that are missing. Each put opens its own editor and calls apply(), so
 * the new value can be read at once while the disk write runs in the background.
 */
package storage;

import android.content.SharedPreferences;

/** The keyboard theme settings, written by the theme screens and read by the keyboard. */
public class PreferenceStore {

    public final SharedPreferences sharedPreferences;

    public PreferenceStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    /**
     * Unlike the other getters there is no caller default; a missing key reads as false.
     */
    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    /** Key corner radius; 0 gives square keys without a stroke. */
    public float getCornerRadius() {
        return sharedPreferences.getFloat("com.QWERTY.hd.wallpapers.amharic.keyboard.english.language.easytyping:custom_radius", 0f);
    }

    public void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
