package app.callbacks;

import app.ui.adapters.ColorListAdapter;

/** Tells the colour grid which ColorsFragment it serves; ColorListAdapter reads owner on a click. */
public final class ColorSelectedHandler implements ColorListAdapter.ColorSelectionCallback {
    public final Object owner;

    public ColorSelectedHandler(Object owner) {
        this.owner = owner;
    }
}
