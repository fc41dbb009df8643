/*
 * Click handler that asks the service held by the popup's delete listener to delete text.
 */
package app.keyboard.layout;

import android.view.View;

import handlers.DeleteKeyHandler;

public final class DeleteKeyListener implements View.OnClickListener {
    public final VoiceInputPopup owner;
    public DeleteKeyListener(VoiceInputPopup popup) {
        owner = popup;
    }
    @Override
    public final void onClick(View v) {
        // The cast requires the listener to be a DeleteKeyHandler.
        if (owner.deleteListener != null) ((DeleteKeyHandler) owner.deleteListener).service.handleDelete();
    }
}
