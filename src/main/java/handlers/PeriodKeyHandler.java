package handlers;

import app.keyboard.layout.VoiceInputPopup;

import com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service.KeyboardServiceApex;

/** The voice popup's dot key: PeriodKeyListener commits a full stop through the service. */
public final class PeriodKeyHandler implements VoiceInputPopup.PeriodListener {
    public final KeyboardServiceApex service;

    public PeriodKeyHandler(KeyboardServiceApex service) {
        this.service = service;
    }
}
