/*
 * Runnable that sets the view given at construction back to enabled each time it runs.
 */
package app.theme;

import android.view.View;

public final class EnableViewTask implements Runnable {
    public final View view;

    @Override
    public void run() {
        int defaultPosition = ThemeFragment.defaultIndex;
        this.view.setEnabled(true);
    }

    public EnableViewTask(View view) {
        super();
        this.view = view;
    }
}
