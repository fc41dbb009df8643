package pooling;

/** Stand-in for an object-factory interface the Google Mobile Ads SDK merged into MiscUtils (only dead code uses it). */
public interface ObjectFactory {
    Object k();
}
