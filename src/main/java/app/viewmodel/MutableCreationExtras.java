package app.viewmodel;

import app.runtime.NullChecks;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras() {
        this(CreationExtras.Empty.INSTANCE);
    }

    /**
     * Starts from every entry of the given extras.
     */
    public MutableCreationExtras(CreationExtras creationExtras) {
        super();
        NullChecks.checkParameterNotNull(creationExtras, "initialExtras");
        this.map.putAll(creationExtras.map);
    }
}
