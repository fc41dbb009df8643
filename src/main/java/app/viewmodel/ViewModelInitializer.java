package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.y_2$d;

import app.functions.UnaryFunction;

public final class ViewModelInitializer<T extends ViewModel> {

    public final Class<T> clazz;

    public final UnaryFunction<CreationExtras, T> initializer;

    /**
     * Every instance gets the same shared y_2$d.i as its initializer, whatever cls is.
     */
    public ViewModelInitializer(Class cls) {
        y_2$d instance = y_2$d.i;
        this.clazz = cls;
        this.initializer = (UnaryFunction<CreationExtras, T>) (UnaryFunction) instance;
    }
}
