package app.listeners;

import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;

/**
 * Keeps the given MainActivity reachable for as long as this holder is.
 */
public final class MainActivityHolder {

    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
