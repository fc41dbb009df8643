/*
 * Keeps an activity's UI language in step with the "appLanguage" preference and checks whether one
 * keyboard service is the current default input method. loadLocale reads the stored code, falling
 * back to "en", and hands it to setLocale, which stores it and applies it to the process default
 * locale and to the base context's resources.
 */
package app.listeners;

import android.content.ComponentName;
import kotlin.jvm.internal.Intrinsics;
import android.content.res.Configuration;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import utils.PrefManager;

public class BaseLocaleActivity extends AppCompatActivity {
    public void loadLocale() {
        Intrinsics.checkNotNull(PrefManager.getInstance(this));
        String language = PrefManager.preferences.getString("appLanguage", "en");
        Intrinsics.checkNotNullExpressionValue(language, "language");
        setLocale(language);
    }

    /**
     * The code is written back first, so a call from loadLocale rewrites an unchanged value, while
     * a direct call with "fr" both saves and applies it.
     */
    public void setLocale(String lang) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNull(PrefManager.getInstance(this));
        PrefManager.preferences.edit().putString("appLanguage", lang).apply();

        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    public boolean isInputMethodEnabled() {
        // DEFAULT_INPUT_METHOD holds a flattened "package/class" name; the check is true only when
        // both the package and the class match this app's service.
        String enabledInputMethods = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        ComponentName expectedComponent = new ComponentName(getApplicationContext(),
                "com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex");
        ComponentName actualComponent = ComponentName.unflattenFromString(enabledInputMethods);
        return Intrinsics.areEqual(expectedComponent, actualComponent);
    }
}
