package utils;

import android.content.Context;

/**
 * Stand-in for the start-up of an outside SDK (analytics / ads) that the screens call before they
 * load ads. Nothing reads a result, so it does nothing.
 */
public final class AppSdkInitializer {

    private AppSdkInitializer() {
    }

    public static void init(Context context) {
    }

    public static void init() {
    }
}
