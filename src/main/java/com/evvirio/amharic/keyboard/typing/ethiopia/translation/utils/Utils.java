package com.evvirio.amharic.keyboard.typing.ethiopia.translation.utils;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Utils {

    /**
     * Must keep its trailing "/", or RestAPIAdapterApex.createAPI throws.
     */
    public static final String BASE_URL = "https://google-translate1.p.rapidapi.com/language/";

    /**
     * Setting: the Java system property "translation.server", a root URL ending in "/" (e.g.
     * http://127.0.0.1:8765/), points both translation services at that server; without it the
     * addresses above and in GoogleTranslator are used.
     */
    public static final String SERVER_PROPERTY = "translation.server";

    /** Base URL of the first translator: BASE_URL, or the set server's "language/". */
    public static String baseUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null ? BASE_URL : server + "language/";
    }



    public static void hideSoftInput(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Returns quietly when the service is unavailable.
        if (inputMethodManager == null) {
            return;
        }
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) {
            // With nothing focused, a new View supplies the token so the call still runs.
            currentFocus = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }
}
