/*
 * Click handler that types a comma through the service held by the popup's comma listener.
 */
package app.keyboard.layout;

import android.view.View;

import handlers.CommaKeyHandler;

public final class CommaKeyListener implements View.OnClickListener {
    public final VoiceInputPopup owner;
    public CommaKeyListener(VoiceInputPopup popup) {
        owner = popup;
    }
    @Override
    public final void onClick(View v) {
        // Nothing is typed when no listener is set or the view is null.
        if (owner.commaListener != null && v != null) ((CommaKeyHandler) owner.commaListener).service.commitText(",");
    }
}
