/*
 * Runnable that sets the service's clickLocked field back to false; the service keeps one instance
 * as resetTask and removes it from its handler in onDestroy.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.keyboard_activity.service;

/**
 * Clears the service's click-blocked flag.
 */
public final class ClickResetTask implements Runnable {

    private final KeyboardServiceApex apex;

    public ClickResetTask(KeyboardServiceApex apex) {
        this.apex = apex;
    }

    @Override
    public void run() {
        apex.clickLocked = false;
    }
}
