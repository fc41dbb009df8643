/*
 * Routes an ad result and a color pick to the screen held in target. Type 0 means MainActivity and
 * any other type means the splash screen, while color picks always assume
 * ActivityCustomizationApex. The splash path stores a state, then either opens MainActivity when
 * this app's keyboard is enabled and default, or opens ActivityPermissions; it finishes the splash
 * either way.
 */
package app.listeners

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import ads.InterstitialManager
import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity
import com.evvirio.amharic.keyboard.typing.ethiopia.R
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityPermissions
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivitySplashApex
import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomizationApex
import com.evvirio.amharic.keyboard.typing.ethiopia.translation.activity.ActivityTranslation
import app.adapter.ColorAdapter
import app.model.ColorItem
import utils.PrefManager

class ActionCallback(val type: Int, val target: Any) : InterstitialManager.ResultCallback, ColorAdapter.ColorSelectionListener {

    override fun onResult(granted: Boolean) {
        when(type) {
            0 -> (target as MainActivity).run {
                if (granted) prefs.setState(0)
                startActivity(Intent(this, ActivityTranslation::class.java))
            }
            else -> (target as ActivitySplashApex).run {
                // This else binds to the inner if: a granted first run stores 1 and clears
                // isFirstTime, a granted later run stores 0, and a refusal stores nothing.
                if (granted)
                    if (prefKeyboard.getBoolean("isFirstTime", true)) {
                        prefspurchaseApex.setState(1)
                        prefKeyboard.edit().putBoolean("isFirstTime", false).apply()
                    } else prefspurchaseApex.setState(0)

                val enabledInputMethods = (getSystemService("input_method") as InputMethodManager).enabledInputMethodList.toString()
                // The shortcut needs all three: languageChangeScreen already true, this package in
                // the text of the enabled list, and this app's service as the default input
                // method.
                if (PrefManager.prefs.getBoolean("languageChangeScreen", false) && enabledInputMethods.contains(packageName)) {
                    val enabledInputMethod = ComponentName.unflattenFromString(Settings.Secure.getString(contentResolver, "default_input_method"))
                    if (ComponentName(applicationContext, "com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex") == enabledInputMethod) {
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                        return
                    }
                }
                // Every run that misses the shortcut lands here, so a first run always passes
                // through ActivityPermissions and sets the flag that later runs test.
                PrefManager.prefs.edit().putBoolean("languageChangeScreen", true).apply()
                startActivity(Intent(this, ActivityPermissions::class.java))
                finish()
            }
        }
    }


    override fun onColorSelected(position: Int, list: List<ColorItem>) {
        (target as ActivityCustomizationApex).run {
            // Position 0 gives a transparent fill instead of its list entry.
            keyFillColor = if (position == 0) R.color.key_color_transparent else list[position].colorRes
            applyGradientBackground()
        }
    }
}
