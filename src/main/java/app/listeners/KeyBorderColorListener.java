package app.listeners;

import com.evvirio.amharic.keyboard.typing.ethiopia.customization.ActivityCustomizationApex;

import java.util.List;

import app.adapter.ColorAdapter;
import app.model.ColorItem;

/** The key border picker: the chosen colour becomes the key stroke of the preview. */
public final class KeyBorderColorListener implements ColorAdapter.ColorSelectionListener {
    public final ActivityCustomizationApex activity;

    public KeyBorderColorListener(ActivityCustomizationApex activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int position, List<ColorItem> list) {
        activity.keyStrokeColor = list.get(position).colorRes;
        activity.applyGradientBackground();
    }
}
