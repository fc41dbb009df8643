package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one settings file. Its callers reach the same SharedPreferences object under the
 * names preferences, prefs, sharedPreferences and sharedPrefs. The purchase flags are only read:
 * the app holds no billing code, so they stay unpaid.
 */
public class PrefManager {

    public static SharedPreferences preferences;
    public static SharedPreferences prefs;
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences sharedPrefs;

    private static PrefManager instance;

    // In-memory run states; a non-zero one keeps the app-open ad back.
    private static int splashState;
    private static int permissionState;
    private static int appOpenState;

    public PrefManager(Context context) {
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences("prefManager", Context.MODE_PRIVATE);
            prefs = preferences;
            sharedPreferences = preferences;
            sharedPrefs = preferences;
        }
    }

    public static synchronized PrefManager getInstance(Context context) {
        if (instance == null) instance = new PrefManager(context);
        return instance;
    }

    public static PrefManager from(Context context) {
        return getInstance(context);
    }

    public static PrefManager getPrefIns(Context context) {
        return getInstance(context);
    }

    public static PrefManager init(Context context) {
        return getInstance(context);
    }

    public SharedPreferences getPrefs() {
        return preferences;
    }

    /** Actions since the last interstitial; reset after an ad was shown. */
    public static void setUserActionCounter(int count) {
        preferences.edit().putInt("userActionCounter", count).apply();
    }

    public static void setCount(int count) {
        setUserActionCounter(count);
    }

    public static void saveCount(int count) {
        setUserActionCounter(count);
    }

    public static void update(int count) {
        setUserActionCounter(count);
    }

    public void setState(int count) {
        setUserActionCounter(count);
    }

    /** 1 when the app was bought. */
    public static int getAdFreeState() {
        return preferences == null ? 0 : preferences.getInt("userType", 0);
    }

    public static int getPurchaseFlag() {
        return getAdFreeState();
    }

    public static int getAdStatus() {
        return getAdFreeState();
    }

    public int getUserType() {
        return getAdFreeState();
    }

    /** 1 when a subscription is active. */
    public static int getPremiumState() {
        return preferences == null ? 0 : preferences.getInt("planType", 0);
    }

    public static int getSubscriptionFlag() {
        return getPremiumState();
    }

    public int getPlanType() {
        return getPremiumState();
    }

    public static int getSplashState() {
        return splashState;
    }

    public static void setAdState(int state) {
        splashState = state;
    }

    public static int getPermissionState() {
        return permissionState;
    }

    public static void setAppOpenState(int state) {
        appOpenState = state;
    }
}
