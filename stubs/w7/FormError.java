package w7;

/** Stand-in for the consent SDK's FormError: a = code, b = message. */
public final class FormError {
    public final int a;
    public final String b;

    public FormError(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
