package listeners;

/** Marks the service that ThemedKeyboardLayout hands its key taps to. */
public interface InputKeyListener {
}
