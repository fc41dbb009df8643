/*
 * Copies on each tap the text the holder's view shows at that moment, so a recycled row copies
 * what it now displays, not what it was bound with. The clip is stored under the label "text", and
 * a toast confirms the copy.
 */
package keyboard.picker;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import utils.ToastHelper;

/**
 * Copies the row's current emoji text to the clipboard.
 */
public final class EmojiCopyListener implements View.OnClickListener {

    public final EmojiAdapter.EmojiViewHolder holder;
    public final EmojiAdapter adapter;

    public EmojiCopyListener(EmojiAdapter.EmojiViewHolder holder, EmojiAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Context ctx = adapter.context;
        // Any exception from the clipboard lookup or the copy is caught and reported with an error
        // toast instead of escaping the click handler.
        try {
            ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", holder.textView.getText()));
            ToastHelper.show(ctx, "Copied");
        } catch (Exception e) {
            ToastHelper.show(ctx, "Error Occurred, Try again later !");
        }
    }
}
