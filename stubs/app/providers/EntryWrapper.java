package app.providers;

/** Stand-in for an internal name of the Google Mobile Ads SDK that app/viewmodel/ValueHolder uses (wraps an entry). */
public class EntryWrapper {
    public final Entry entry;

    public EntryWrapper(Entry entry) {
        this.entry = entry;
    }
}
