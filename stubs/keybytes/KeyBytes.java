package keybytes;

/** Stand-in for the key-bytes holder of the crypto library the Google Mobile Ads SDK bundles (only dead code uses it). */
public final class KeyBytes {
    private final byte[] bytes;

    private KeyBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public static KeyBytes copyOf(byte[] bytes) {
        return new KeyBytes(bytes.clone());
    }
}
