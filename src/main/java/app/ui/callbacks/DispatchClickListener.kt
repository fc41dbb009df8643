/*
 * Handles a click in one of three ways, chosen by the kind fixed at construction, and casts the
 * untyped owner to the class that kind expects. Kind 0 builds and shows a rating dialog on an
 * ActivityMenuApex. Kind 1 checks a version-dependent image permission on an
 * ActivityCustomBackgroundApex, then either requests it or opens the gallery picker. Any other
 * kind makes a ColorsFragment show an interstitial before applying the chosen theme, or show a
 * toast if no theme is selected.
 */
package app.ui.callbacks

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import ads.InterstitialManager
import androidx.core.app.ActivityCompat as PermissionRequester
import androidx.core.content.ContextCompat as PermissionChecker
import app.core.RatingChangeListener
import app.listeners.DialogClickListener
import app.listeners.FeedbackClickListener
import app.listeners.SettingsCallback
import app.theme.ColorsFragment
import utils.ToastHelper
import com.evvirio.amharic.keyboard.typing.ethiopia.R
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityMenuApex
import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomBackgroundApex
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * The owner must match the kind, or the cast in the matching branch throws ClassCastException.
 */
class DispatchClickListener(
    val kind: Int,
    val owner: Any
) : View.OnClickListener {

    /**
     * The clicked view is not used; only kind and owner decide what happens.
     */
    override fun onClick(v: View?) {
        when (kind) {
            KIND_ACTIVITY_RATING -> {
                // This cast is outside both try blocks, so a wrong owner type is not caught here.
                val activity = owner as ActivityMenuApex
                try {
                    val inflater = activity.getSystemService("layout_inflater") as LayoutInflater
                    val viewRate = inflater.inflate(R.layout.dialog_rating, null)
                    val builder = AlertDialog.Builder(activity)
                    // With cancelable false, back presses and outside touches do not dismiss the
                    // dialog.
                    builder.setCancelable(false)
                    if (viewRate != null) {
                        try {
                            builder.setView(viewRate)
                            val dialog = builder.create()
                            // The dialog is stored on the activity before it is styled and shown,
                            // and the next lines read it back through that field.
                            activity.ratingDialog = dialog
                            if (dialog.window != null) {
                                // transparent background so the custom layout's shape shows
                                activity.ratingDialog!!.window?.setBackgroundDrawable(ColorDrawable(0))
                            }
                            // If a view id is missing from the layout, these !! calls throw, and
                            // the inner catch only prints the trace, so no dialog is shown.
                            val rateUsAllow = viewRate.findViewById<TextView>(R.id.rateUsAllow)!!
                            val noThanks = viewRate.findViewById<ImageView>(R.id.noThanks)!!
                            val rateStars: MaterialRatingBar = viewRate.findViewById(R.id.rateStars)!!
                            // The bar starts at 4 stars before the change listener is attached.
                            rateStars.rating = 4.0f
                            noThanks.setOnClickListener(DialogClickListener(1, activity))
                            rateStars.setOnRatingChangeListener(RatingChangeListener(rateUsAllow))
                            // This listener gets the rating bar itself, so it can read whatever
                            // rating is set when the button is tapped.
                            rateUsAllow.setOnClickListener(FeedbackClickListener(activity, rateUsAllow, rateStars, 1))
                            activity.ratingDialog?.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            KIND_CUSTOM_BG_ACTIVITY -> {
                val activity = owner as ActivityCustomBackgroundApex
                val sdkInt = Build.VERSION.SDK_INT
                // the image read permission depends on the platform version
                val permissionState = if (sdkInt >= 33) {
                    PermissionChecker.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES")
                } else if (sdkInt >= 29) {
                    PermissionChecker.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE")
                } else {
                    PermissionChecker.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                }
                // 0 is PackageManager.PERMISSION_GRANTED. When access is denied, this click only
                // asks for the permission and does not open the picker.
                if (permissionState != 0) {
                    // The same version thresholds choose the permission to request, and the answer
                    // comes back to the activity with this code.
                    val requestCode = activity.permissionRequestCode
                    if (sdkInt >= 33) {
                        PermissionRequester.requestPermissions(activity, arrayOf("android.permission.READ_MEDIA_IMAGES"), requestCode)
                    } else if (sdkInt >= 29) {
                        PermissionRequester.requestPermissions(activity, arrayOf("android.permission.READ_EXTERNAL_STORAGE"), requestCode)
                    } else {
                        PermissionRequester.requestPermissions(activity, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), requestCode)
                    }
                } else {
                    // pick a background image from the gallery
                    activity.startActivityForResult(
                        Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        102
                    )
                }
            }

            else -> {
                // This branch runs for every kind except 0 and 1.
                val fragment = owner as ColorsFragment
                // An empty selectedColor skips the ad and only shows the toast. requireActivity
                // throws if the fragment is not attached.
                if (fragment.selectedColor.isNotEmpty()) {
                    InterstitialManager.getInstance().showInterstitial(
                        fragment.requireActivity() as AppCompatActivity,
                        SettingsCallback(2, fragment)
                    )
                } else {
                    ToastHelper.show(fragment.requireActivity(), "Select theme to apply...")
                }
            }
        }
    }

    /**
     * These constants are private, so callers pass the raw numbers 0 and 1.
     */
    private companion object {
        const val KIND_ACTIVITY_RATING = 0
        const val KIND_CUSTOM_BG_ACTIVITY = 1
    }
}
