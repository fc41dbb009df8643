/*
 * Wraps a Runnable as a View click listener, so every click runs that Runnable once.
 */
package app.ui;

import android.view.View;

public final class RunnableClickListener implements View.OnClickListener {

    private final Runnable runnable;

    public RunnableClickListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {
        runnable.run();
    }
}
