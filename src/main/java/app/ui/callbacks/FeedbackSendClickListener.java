package app.ui.callbacks;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityMenuApex;

import utils.AppForegroundState;

public final class FeedbackSendClickListener implements View.OnClickListener {

    private final EditText feedbackInput;
    private final Context context;
    private final ActivityMenuApex activity;

    public FeedbackSendClickListener(EditText feedbackInput, ActivityMenuApex context, ActivityMenuApex activity) {
        this.feedbackInput = feedbackInput;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        ActivityMenuApex menu = activity;
        Intrinsics.checkNotNullParameter(menu, "this$0");

        // The second test trims the text, so blank input is rejected too. Any other text
        // passes. On rejection a toast is shown and the dialog stays open.
        if (feedbackInput.getText().toString().length() == 0 || feedbackInput.getText().toString().trim().length() == 0) {
            Toast.makeText(context, "Provide your valuable feedback", 0).show();
        } else {
            // The dialog is dismissed before the mail app opens, and only if it is still showing.
            if (menu.feedbackDialog != null && menu.feedbackDialog.isShowing()) {
                menu.feedbackDialog.dismiss();
            }
            try {
                // The body carries brand, API level, network country ISO and the typed text, for
                // example " Android API : 33 ". Any exception here or at launch brings the dialog back.
                String versionInfo = "App Version : 6 \n Brand : "
                        + AppForegroundState.getBrand()
                        + " \n Android API : " + Build.VERSION.SDK_INT
                        + " \n Country : " + ((TelephonyManager)
                        menu.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso()
                        + " \n " + feedbackInput.getText() + " \n";
                // Subject and body are URI-encoded so that spaces and newlines survive inside the
                // mailto URI.
                String uri = "mailto:feedback@appmaker.example?&subject="
                        + Uri.encode("Amharic Keyboard Feedback ")
                        + "&body=" + Uri.encode(versionInfo);
                context.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse(uri)));
            } catch (Exception e) {
                e.printStackTrace();
                menu.feedbackDialog.show();
                Toast.makeText(context, "Could not open a mail app", 0).show();
            }
        }
    }
}
