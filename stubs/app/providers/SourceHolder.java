package app.providers;

/** Stand-in for an internal name of the Google Mobile Ads SDK that app/viewmodel/ValueHolder uses (holds a source object). */
public class SourceHolder {
    public Object source;
}
