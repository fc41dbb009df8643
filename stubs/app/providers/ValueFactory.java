package app.providers;

/** Stand-in for an internal name of the Google Mobile Ads SDK that app/viewmodel/ValueHolder uses (a factory of one value). */
public interface ValueFactory {
    Object create();
}
