/*
 * Handles one click according to type. With 0, host is treated as MainActivity: an enabled
 * keyboard leads to an interstitial that reports to ThemesCallback, and otherwise the user is
 * walked toward enabling the keyboard. Any other type treats host as ActivityMenuApex and closes
 * its feedback dialog only if it is showing.
 */
package app.listeners

import android.content.ComponentName
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import ads.InterstitialManager
import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity
import com.evvirio.amharic.keyboard.typing.ethiopia.R
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityMenuApex
import utils.ToastHelper

class KeyboardSetupClickListener(val host: AppCompatActivity, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> (host as MainActivity).run {
                if (isInputMethodEnabled())
                    InterstitialManager.getInstance().showInterstitial(this, ThemesCallback(this))
                else {
                    // When the keyboard is not enabled, the system picker is shown unless this
                    // app's service is already the default input method; in that case only a toast
                    // asks the user to enable it.
                    val enabledInputMethod = ComponentName.unflattenFromString(Settings.Secure.getString(contentResolver, "default_input_method"))
                    if (ComponentName(applicationContext, "com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex") != enabledInputMethod)
                        (getSystemService("input_method") as InputMethodManager).showInputMethodPicker()
                    else ToastHelper.showToast(this, getString(R.string.enbable_keyboard_message))
                }
            }
            else -> (host as ActivityMenuApex).run { feedbackDialog?.takeIf { it.isShowing }?.dismiss() }
        }
    }
}
