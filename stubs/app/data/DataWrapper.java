package app.data;

/** Stand-in for an internal name of the Google Mobile Ads SDK that app/viewmodel/ValueHolder uses (wraps a source object). */
public class DataWrapper {
    public final Object source;

    public DataWrapper(Object source) {
        this.source = source;
    }
}
