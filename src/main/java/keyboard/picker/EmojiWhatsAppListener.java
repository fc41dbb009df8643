/*
 * Opens WhatsApp with a row's shown text filled in when its WhatsApp icon is tapped, by viewing a
 * send link limited to the WhatsApp package.
 */
package keyboard.picker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import utils.ToastHelper;

public final class EmojiWhatsAppListener implements View.OnClickListener {

    public final EmojiAdapter.EmojiViewHolder holder;
    public final EmojiAdapter adapter;

    public EmojiWhatsAppListener(EmojiAdapter.EmojiViewHolder holder, EmojiAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        EmojiAdapter.EmojiViewHolder holder = this.holder;
        EmojiAdapter adapter = this.adapter;
        Context ctx = adapter.context;
        try {
            String url = "https://api.whatsapp.com/send?phone=&text=" + holder.textView.getText();
            Intent whapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Limiting the intent to this package keeps the link out of a browser; if WhatsApp is
            // absent, startActivity throws and the catch shows a toast.
            whapIntent.setPackage("com.whatsapp");
            // NEW_TASK lets the start succeed even when the context is not an activity.
            whapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(whapIntent);
        } catch (Exception e) {
            Log.d("whapIssue", "error : " + e.getMessage());
            ToastHelper.show(ctx, "Error Occurred, Try again later !");
        }
    }
}
