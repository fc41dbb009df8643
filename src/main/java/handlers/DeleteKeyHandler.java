package handlers;

import app.keyboard.layout.VoiceInputPopup;

import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;

/** The voice popup's delete key: DeleteKeyListener deletes through the service. */
public final class DeleteKeyHandler implements VoiceInputPopup.DeleteListener {
    public final KeyboardServiceApex service;

    public DeleteKeyHandler(KeyboardServiceApex service) {
        this.service = service;
    }
}
