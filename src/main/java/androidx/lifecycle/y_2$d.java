package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

/** The initializer of the ViewModel that keeps the SavedStateHandles of one owner. */
public final class y_2$d implements Function1<CreationExtras, SavedStateHandlesVM> {
    public static final y_2$d i = new y_2$d();

    @Override
    public SavedStateHandlesVM invoke(CreationExtras extras) {
        return new SavedStateHandlesVM();
    }
}
