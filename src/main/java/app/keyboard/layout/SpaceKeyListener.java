/*
 * Click handler that types a single space through the service held by the popup's space listener.
 */
package app.keyboard.layout;

import android.view.View;

import handlers.SpaceKeyHandler;

public final class SpaceKeyListener implements View.OnClickListener {
    public final VoiceInputPopup owner;
    public SpaceKeyListener(VoiceInputPopup popup) {
        owner = popup;
    }
    @Override
    public final void onClick(View v) {
        // Nothing is typed when no listener is set or the view is null.
        if (owner.spaceListener != null && v != null) ((SpaceKeyHandler) owner.spaceListener).service.commitText(" ");
    }
}
