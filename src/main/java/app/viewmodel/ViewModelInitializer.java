package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.y_2$d;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer<T extends ViewModel> {

    public final Class<T> clazz;

    public final Function1<CreationExtras, T> initializer;

    /**
     * Every instance gets the same shared y_2$d.i as its initializer, whatever cls is.
     */
    public ViewModelInitializer(Class cls) {
        y_2$d instance = y_2$d.i;
        this.clazz = cls;
        this.initializer = (Function1<CreationExtras, T>) (Function1) instance;
    }
}
