/*
 * Pairs a ViewModel class with a function from CreationExtras to an instance.
 * InitializerViewModelFactory matches it by class and calls the function.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.SavedStateHandlesVMInitializer;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer<T extends ViewModel> {

    /**
     * The factory compares this with the requested class by equality, so a subclass does not
     * match.
     */
    public final Class<T> clazz;

    public final Function1<CreationExtras, T> initializer;

    /**
     * Every instance gets the same shared SavedStateHandlesVMInitializer.INSTANCE as its initializer, whatever cls is.
     */
    public ViewModelInitializer(Class cls) {
        SavedStateHandlesVMInitializer instance = SavedStateHandlesVMInitializer.INSTANCE;
        this.clazz = cls;
        // The unchecked cast does not check T here. Only the factory's instanceof test checks what
        // the function returns.
        this.initializer = (Function1<CreationExtras, T>) (Function1) instance;
    }
}
