/*
 * Click handler tagged by an int kind, with its payload held as Object so one class can serve
 * different hosts. From the menu screen it launches a view intent for a web page and swallows any
 * failure to launch it.
 */
package app.ui.callbacks;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityMenuApex;


/**
 * Kind 0 expects an ActivityMenuApex and opens the privacy page. Any other kind does nothing.
 */
public final class MenuActionClickListener implements View.OnClickListener {

    private final int kind;
    private final Object data;

    public MenuActionClickListener(int type, Object data) {
        this.kind = type;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // A data object that is not the menu activity fails this cast with
                // ClassCastException.
                Context context = (ActivityMenuApex) data;
                Intrinsics.checkNotNullParameter(context, "this$0");

                try {
                    Intent privacyIntent = new Intent("android.intent.action.VIEW")
                            .setData(Uri.parse("https://appmaker.example/2024/12/privacy-policy.html"));
                    Intrinsics.checkNotNullExpressionValue(privacyIntent, "Intent(Intent.ACTION_VIE\u202612/privacy-policy.html\"))");
                    context.startActivity(privacyIntent);
                } catch (Exception e) {
                    // If no app can handle the view intent, startActivity throws
                    // ActivityNotFoundException; the error is logged and the click has no other
                    // effect.
                    e.printStackTrace();
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
