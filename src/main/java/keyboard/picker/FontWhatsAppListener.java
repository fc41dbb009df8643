/*
 * Opens WhatsApp with a styled row's text filled in. It first checks whether the package is
 * installed, so the user gets a specific toast instead of the generic error.
 */
package keyboard.picker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import utils.ToastHelper;

public final class FontWhatsAppListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final FontAdapter.FontViewHolder holder;

    public FontWhatsAppListener(FontAdapter.FontViewHolder holder, FontAdapter adapter) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        FontAdapter adapter = this.adapter;
        Context ctx = adapter.context;
        FontAdapter.FontViewHolder holder = this.holder;

        try {
            PackageManager pm = ctx.getPackageManager();

            boolean isWhatsApp = false;
            try {
                // getApplicationInfo throws NameNotFoundException when the package is absent, so
                // reaching the next line means it was found.
                pm.getApplicationInfo("com.whatsapp", 0);
                isWhatsApp = true;
            } catch (PackageManager.NameNotFoundException pae) {
                isWhatsApp = false;
            }

            if (isWhatsApp) {
                String url = "https://api.whatsapp.com/send?phone=&text="
                        + Uri.encode(String.valueOf(holder.textView.getText()));
                Intent whapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                whapIntent.setPackage("com.whatsapp");
                whapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(whapIntent);
            } else {
                ToastHelper.show(ctx, "WhatsApp is not installed !");
            }
        } catch (Exception e) {
            // Also catches failures after the check, such as the activity start itself throwing.
            ToastHelper.show(ctx, "Error Occurred, Try again later !");
        }
    }
}
