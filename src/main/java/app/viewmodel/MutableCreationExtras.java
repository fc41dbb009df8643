/*
 * CreationExtras whose map starts as a copy of another CreationExtras' entries, or empty with the
 * no-argument constructor. Its get looks keys up in that map.
 */
package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;


public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras() {
        this(CreationExtras.Empty.INSTANCE);
    }

    public MutableCreationExtras(CreationExtras creationExtras) {
        super();
        Intrinsics.checkNotNullParameter(creationExtras, "initialExtras");
        // Copies the entries at construction, so later changes to creationExtras' map do not show
        // here.
        getMap$lifecycle_viewmodel_release().putAll(creationExtras.getMap$lifecycle_viewmodel_release());
    }

    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        // An absent key gives null. The cast to T is unchecked.
        return (T) getMap$lifecycle_viewmodel_release().get(key);
    }
}
