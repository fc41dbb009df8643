/*
 * Click handler keyed by an int type, with its payload held as Object. For type 0 it builds a
 * plain-text send intent and shows the system chooser from the menu screen.
 */
package app.ui.callbacks;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityMenuApex;

import kotlin.text.StringsKt;

/**
 * Type 0 shares a store link for this package. Any other type does nothing.
 */
public final class ShareClickListener implements View.OnClickListener {
    private final int type;
    private final Object data;

    public ShareClickListener(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                // Data must be the menu activity here, or the cast throws ClassCastException.
                Context context = (ActivityMenuApex) data;
                Intrinsics.checkNotNullParameter(context, "this$0");
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", "Amharic Keyboard App");
                    shareIntent.putExtra("android.intent.extra.TEXT",
                            StringsKt.trimIndent("\n                        \nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n                        \n                        \n                        "));
                    context.startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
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
