/*
 * Copies on each tap the styled text the holder's view shows at that moment, so a recycled row
 * copies its current text. The clip carries the label "text", and a toast confirms the copy.
 */
package keyboard.picker;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import utils.ToastHelper;

/**
 * Copies the row's current styled text to the clipboard.
 */
public final class FontCopyListener implements View.OnClickListener {

    public final FontAdapter.FontViewHolder holder;
    public final FontAdapter adapter;

    public FontCopyListener(FontAdapter.FontViewHolder holder, FontAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Context ctx = adapter.context;
        // Any exception thrown while getting the clipboard or setting the clip is caught and
        // turned into an error toast.
        try {
            ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", holder.textView.getText()));
            ToastHelper.show(ctx, "Copied");
        } catch (Exception e) {
            ToastHelper.show(ctx, "Error Occurred, Try again later !");
        }
    }
}
