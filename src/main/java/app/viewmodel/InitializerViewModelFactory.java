/*
 * ViewModel factory that builds a requested class by looking it up in a fixed array of
 * ViewModelInitializer entries and running the matching initializer with the given CreationExtras.
 * Only the two-argument create builds anything; the one-argument form always throws.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;


public final class InitializerViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer<?>[] initializers;

    @Override
    public final ViewModel create(Class cls, CreationExtras mutableCreationExtras) {
        ViewModelInitializer<?>[] viewModelInitializerArr = this.initializers;
        ViewModel viewModel = null;

        // The loop does not stop at a match. If several initializers share the class, each one
        // runs and the last one's result is kept.
        for (ViewModelInitializer<?> viewModelInitializer : viewModelInitializerArr) {
            if (Intrinsics.areEqual(viewModelInitializer.clazz, cls)) {
                Object obj = viewModelInitializer.initializer.invoke(mutableCreationExtras);
                // A result that is not a ViewModel sets viewModel back to null, even after an
                // earlier match.
                viewModel = (obj instanceof ViewModel) ? (ViewModel) obj : null;
            }
        }

        // Reached with null when no initializer's class equals cls or the last match returned no
        // ViewModel.
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(cls.getName()));
        }
        return viewModel;
    }

    /**
     * The varargs array is kept as passed.
     */
    public InitializerViewModelFactory(ViewModelInitializer<?>... viewModelInitializerArr) {
        Intrinsics.checkNotNullParameter(viewModelInitializerArr, "initializers");
        this.initializers = viewModelInitializerArr;
    }

    @Override
    public final ViewModel create(Class cls) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }
}
