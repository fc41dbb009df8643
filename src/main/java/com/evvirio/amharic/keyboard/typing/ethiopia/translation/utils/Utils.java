package com.evvirio.amharic.keyboard.typing.ethiopia.translation.utils;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Utils {

    /**
     * Must keep its trailing "/", or RestAPIAdapterApex.createAPI throws.
     */
    public static final String BASE_URL = "https://google-translate1.p.rapidapi.com/language/";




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
