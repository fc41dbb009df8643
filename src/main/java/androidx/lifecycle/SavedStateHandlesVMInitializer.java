package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

/** The initializer of the ViewModel that keeps the SavedStateHandles of one owner. */
public final class SavedStateHandlesVMInitializer implements Function1<CreationExtras, SavedStateHandlesVM> {
    public static final SavedStateHandlesVMInitializer INSTANCE = new SavedStateHandlesVMInitializer();

    @Override
    public SavedStateHandlesVM invoke(CreationExtras extras) {
        return new SavedStateHandlesVM();
    }
}
