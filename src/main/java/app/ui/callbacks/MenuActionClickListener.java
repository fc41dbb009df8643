package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.evvirio.amharic.keyboard.typing.ethiopia.activities.ActivityMenuApex;

import s7.v_2;
import y8.f_2;

/**
 * Kind 0 expects an ActivityMenuApex and opens the privacy page. Any other kind expects the holder
 * type and toggles password masking on its field.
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
                Context context = (ActivityMenuApex) data;
                f_2.e(context, "this$0");

                // With no app to handle the VIEW intent, startActivity throws. The exception is
                // only logged, so the click does nothing.
                try {
                    Intent privacyIntent = new Intent("android.intent.action.VIEW")
                            .setData(Uri.parse("https://appmaker.example/2024/12/privacy-policy.html"));
                    f_2.d(privacyIntent, "Intent(Intent.ACTION_VIE\u202612/privacy-policy.html\"))");
                    context.startActivity(privacyIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                v_2 holder = (v_2) data;
                if (holder.f != null) {
                    // The caret position is read before swapping the transformation method so it
                    // can be restored afterwards. A negative value is skipped.
                    int s = holder.f.getSelectionEnd();
                    boolean isPasswordVisible = holder.f != null
                            && holder.f.getTransformationMethod() instanceof PasswordTransformationMethod;
                    // A null method shows plain text, and PasswordTransformationMethod masks it,
                    // so each click flips the state.
                    holder.f.setTransformationMethod(
                            isPasswordVisible ? null : PasswordTransformationMethod.getInstance()
                    );
                    if (s >= 0) holder.f.setSelection(s);
                    holder.q();
                }
                break;
            }
        }
    }
}
