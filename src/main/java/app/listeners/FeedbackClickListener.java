/*
 * One click listener serves two dialogs, picked by action. With action 0 the three callbacks are
 * the feedback EditText, a Context and the MainActivity; text that is not blank closes the exit
 * dialog and opens a mailto intent carrying device details and the text. Any other action expects
 * the menu activity, the button's TextView and a rating bar; it records that rating was clicked,
 * then opens the store listing for ratings of 4 or more and the feedback dialog below that.
 */
package app.listeners;

import android.app.Dialog;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;
import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityMenuApex;

import utils.AppForegroundState;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class FeedbackClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; only 0 is distinguished, and every other value takes the
     * rating path.
     */
    public final int action;
    /**
     * Declared as Object but filled from a KeyEvent.Callback in the constructor, then cast to
     * Context or TextView depending on action.
     */
    public final Object second;

    public final KeyEvent.Callback first;
    public final KeyEvent.Callback third;

    public FeedbackClickListener(KeyEvent.Callback first, KeyEvent.Callback second, KeyEvent.Callback third, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 1 means no usable text; it is cleared only when the input has a character other than
        // whitespace.
        int empty = 1;
        switch (this.action) {
            case 0:
                EditText editText = (EditText) this.first;
                Context context = (Context) this.second;
                MainActivity mainActivity = (MainActivity) this.third;
                int state = MainActivity.defaultState;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Any text that is not only spaces or line breaks counts as feedback.
                if (!(editText.getText().toString().length() == 0) && editText.getText().toString().trim().length() != 0) {
                    empty = 0;
                }
                // For example, input of two spaces and a line break trims to length 0, so empty
                // stays 1 and a toast asks for feedback instead.
                if (empty == 0) {
                    Dialog dialog = mainActivity.exitDialog;
                    if (dialog != null && dialog.isShowing()) {
                        Intrinsics.checkNotNull(dialog);
                        dialog.dismiss();
                    }
                    try {
                        // The body lists brand, API level and network country ISO, then the typed
                        // text; a null TelephonyManager or no app to take the intent both end in
                        // the catch.
                        TelephonyManager telephonyManager = (TelephonyManager) mainActivity.getSystemService("phone");
                        StringBuilder body = new StringBuilder("App Version : 6 \n Brand : ").append(AppForegroundState.getDeviceBrand()).append(" \n Android API : ").append(Build.VERSION.SDK_INT).append(" \n Country : ").append(telephonyManager.getNetworkCountryIso()).append(" \n ");
                        body.append(editText.getText()).append(" \n");
                        // Subject and body go through Uri.encode so that spaces and line breaks
                        // survive inside the mailto URI.
                        StringBuilder mailto = new StringBuilder("mailto:feedback@mail.example?&subject").append("=");
                        mailto.append(Uri.encode("Amharic Keyboard Feedback "));
                        StringBuilder mailtoWithBody = mailto.append("&body").append("=");
                        mailtoWithBody.append(Uri.encode(body.toString()));
                        String mailUri = mailtoWithBody.toString();
                        Uri uri = Uri.parse(mailUri);
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(uri);
                        // ACTION_SENDTO with a mailto URI is matched only by email apps; with none
                        // installed, startActivity throws ActivityNotFoundException.
                        context.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The dialog comes back with the typed text.
                        if (dialog != null) {
                            dialog.show();
                        }
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context, "Could not open a mail app", 0).show();
                        return;
                    }
                } else {
                    Toast.makeText(context, "Provide your valuable feedback", 0).show();
                    return;
                }
            default:
                ActivityMenuApex menuActivity = (ActivityMenuApex) this.first;
                TextView rateTxt = (TextView) this.second;
                RatingBar rateStars = (MaterialRatingBar) this.third;
                int index = ActivityMenuApex.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                Intrinsics.checkNotNullParameter(rateStars, "$rateStars");
                androidx.appcompat.app.AlertDialog alertDialogHolder = menuActivity.ratingDialog;
                if (alertDialogHolder != null) {
                    alertDialogHolder.dismiss();
                }
                SharedPreferences sharedPreferences = menuActivity.ratingPrefs;
                Intrinsics.checkNotNull(sharedPreferences);
                // The flag is written before the choice below, so even "no thanks" marks the
                // rating as handled.
                sharedPreferences.edit().putBoolean("rateUsClicked", true).apply();
                // The button label is compared ignoring case; a match only closes the dialog and
                // does nothing else.
                if (!rateTxt.getText().toString().equalsIgnoreCase("no thanks")) {
                    // For example, 4.0 or 4.5 stars open the store page, while 3.5 falls through
                    // to the feedback dialog.
                    if (rateStars.getRating() >= 4.0f) {
                        try {
                            // The listing URL is built from this app's own package name.
                            Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=" + menuActivity.getPackageName());
                            Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                            storeIntent.setData(storeUri);
                            menuActivity.startActivity(storeIntent);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        menuActivity.showFeedbackDialog(menuActivity);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
