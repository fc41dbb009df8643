/*
 * Handles the test-keyboard click on MainActivity. When the keyboard is enabled, it shows an
 * interstitial that reports to ResultHandler with type 0. Otherwise it opens the system
 * input-method picker, or only shows a toast when this app's service is already the default.
 */
package app.listeners

import android.content.ComponentName
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import ads.InterstitialManager
import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity
import com.evvirio.amharic.keyboard.typing.ethiopia.R
import utils.ToastHelper

class TestKeyboardClickListener(val activity: MainActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.run {
            if (this.isInputMethodEnabled())
                InterstitialManager.getInstance().showInterstitial(this, ResultHandler(0, this))
            else {
                val enabledInputMethod = ComponentName.unflattenFromString(Settings.Secure.getString(contentResolver, "default_input_method"))
                if (ComponentName(applicationContext, "com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex") != enabledInputMethod)
                    (getSystemService("input_method") as InputMethodManager).showInputMethodPicker()
                else ToastHelper.showToast(this, getString(R.string.enbable_keyboard_message))
            }
        }
    }
}
