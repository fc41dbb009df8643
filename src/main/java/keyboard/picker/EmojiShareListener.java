/*
 * Shares a row's shown text through the system chooser when its share icon is tapped, starting the
 * activity with the adapter's context.
 */
package keyboard.picker;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import utils.ToastHelper;

public final class EmojiShareListener implements View.OnClickListener {

    public final EmojiAdapter.EmojiViewHolder holder;
    public final EmojiAdapter adapter;

    public EmojiShareListener(EmojiAdapter.EmojiViewHolder holder, EmojiAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        EmojiAdapter.EmojiViewHolder holder = this.holder;
        EmojiAdapter adapter = this.adapter;
        Context ctx = adapter.context;
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The text is read at click time, so it matches what the row shows then.
            shareIntent.putExtra(Intent.EXTRA_TEXT, holder.textView.getText());
            ctx.startActivity(Intent.createChooser(shareIntent, "Share via"));
        } catch (Exception e) {
            // Any exception while building or starting the intent shows an error toast instead of
            // crashing.
            ToastHelper.show(ctx, "Error Occurred, Try again later !");
        }
    }
}
