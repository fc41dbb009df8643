/*
 * Sends a styled row's current text to the system share chooser as plain text when the share icon
 * is tapped; any exception while building or starting the intent becomes an error toast.
 */
package keyboard.picker;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import utils.ToastHelper;

public final class FontShareListener implements View.OnClickListener {

    public final FontAdapter.FontViewHolder holder;
    public final FontAdapter adapter;

    public FontShareListener(FontAdapter.FontViewHolder holder, FontAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        FontAdapter.FontViewHolder holder = this.holder;
        FontAdapter adapter = this.adapter;
        Context ctx = adapter.context;
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // getText returns what the row shows, which is the styled text and not the adapter's
            // source string.
            shareIntent.putExtra(Intent.EXTRA_TEXT, holder.textView.getText());
            ctx.startActivity(Intent.createChooser(shareIntent, "Share via"));
        } catch (Exception e) {
            ToastHelper.show(ctx, "Error Occurred, Try again later !");
        }
    }
}
