/*
 * Dispatches a click to one of four screens held in target, chosen by type: 0 is MainActivity, 1
 * is ActivityPermissions, 2 is ActivityCustomizationApex, and any other value is ThemeFragment.
 * The permission branch is a step machine read from the activity's step and granted fields, so
 * each click acts only on the current step. Steps 1 and 2 each post a runnable to the main looper
 * 1.5 seconds later. The theme branch copies the chosen theme into the preview and the fragment's
 * themeItem before closing the dialog.
 */
package app.listeners

import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatButton
import ads.InterstitialManager
import app.theme.ThemeFragment
import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity
import com.evvirio.amharic.keyboard.typing.ethiopia.R
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityPermissions
import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomizationApex
import utils.ToastHelper
import app.theme.data.ThemeRepository

class MultiClickListener(val type: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // This runs the same enable check as the other MainActivity clicks, but an enabled
            // keyboard leads to SettingsCallback.
            0 -> (target as MainActivity).run {
                if (this.isInputMethodEnabled())
                    InterstitialManager.getInstance().showInterstitial(this, SettingsCallback(0, this))
                else {
                    val enabledInputMethod = ComponentName.unflattenFromString(Settings.Secure.getString(contentResolver, "default_input_method"))
                    if (ComponentName(applicationContext, "com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex") != enabledInputMethod)
                        (getSystemService("input_method") as InputMethodManager).showInputMethodPicker()
                    else ToastHelper.showToast(this, getString(R.string.enbable_keyboard_message))
                }
            }
            1 -> (target as ActivityPermissions).run {
                if (step == 1) {
                    (binding.permissionBtn as AppCompatButton).isClickable = false
                    val inputMethodManager = this.getSystemService("input_method") as InputMethodManager
                    val enabledInputMethodList: String = inputMethodManager.enabledInputMethodList.toString()
                    // If the package is missing from the enabled list, input-method settings open
                    // with request code 101 and granted is left as it was; if the package is
                    // present, granted is set here. ClickableRunnable is posted on both paths.
                    if (!enabledInputMethodList.contains(packageName)) startActivityForResult(Intent("android.settings.INPUT_METHOD_SETTINGS"), 101)
                    else granted = true

                    Handler(Looper.getMainLooper()).postDelayed(ActivityPermissions.ClickableRunnable(this), 1500L)
                } else if (step == 2) {
                    (binding.permissionBtn as AppCompatButton).isEnabled = false
                    // Without granted, the click ends here: the button stays disabled and no
                    // EnabledRunnable is posted.
                    if (!granted) return
                    val enabledInputMethod = ComponentName.unflattenFromString(Settings.Secure.getString(contentResolver, "default_input_method"))
                    if (enabledInputMethod != ComponentName(this.getApplicationContext(), "com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex"))
                        (getSystemService("input_method") as InputMethodManager).run {
                            // This assigns the manager to the activity's own inputMethodManager
                            // field, since the step-1 local is out of scope here.
                            inputMethodManager = this
                            showInputMethodPicker()
                        }
                    Handler(Looper.getMainLooper()).postDelayed(ActivityPermissions.EnabledRunnable(this), 1500L)
                } else if (step == 3) {
                    // Step 3 stores state 5 and replaces this screen with MainActivity.
                    prefs.setState(5)
                    startActivity(Intent(this, MainActivity::class.java).setFlags(65536))
                    finish()
                }
                Unit
            }
            2 -> (target as ActivityCustomizationApex).run {
                InterstitialManager.getInstance().showInterstitial(this, ResultHandler(1, this))
            }
            else -> (target as ThemeFragment).run {
                // This throws if themeRepository is null, before the preview is touched.
                themeRepository!!
                binding.pressedThemeColor.setBackgroundDrawable(ThemeRepository.createDrawable(themes!![selectedThemeIndex]))
                // themes was already forced non-null on the line above, so this takes the same
                // theme shown in the preview.
                themeItem = themes?.get(selectedThemeIndex)
                try {
                    // The flag is set before the dismiss, so it stays true even if dismissing
                    // throws; the exception is only printed.
                    isGradientVisible = true
                    dialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
