package handlers;

import app.keyboard.layout.VoiceInputPopup;

import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;

/** The voice popup's start key: ServiceClickListener listens again through the service. */
public final class VoiceStateHandler implements VoiceInputPopup.StateListener {
    public final KeyboardServiceApex service;

    public VoiceStateHandler(KeyboardServiceApex service) {
        this.service = service;
    }
}
