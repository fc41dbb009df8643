package app.providers;

/** Stand-in for an internal name of the Google Mobile Ads SDK that app/viewmodel/ValueHolder uses (the default entry). */
public final class Entries {
    public static final Entry DEFAULT = new Entry();

    private Entries() {
    }
}
