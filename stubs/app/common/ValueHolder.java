package app.common;

/** Stand-in for the object the Google Mobile Ads SDK's factory merged into MiscUtils makes (only dead code uses it). */
public final class ValueHolder<T> {
    public T value;
}
