package w7;

/** Stand-in for the consent SDK's FormError (obfuscated name the app uses): a = code, b = message. */
public final class f_2 {
    public final int a;
    public final String b;

    public f_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
