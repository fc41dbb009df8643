/*
 * Holds three unrelated static lookups. systemPropertyName and stageName turn small integer codes
 * into fixed strings. serviceProviders returns a fixed iterator of main-dispatcher factories that
 * holds one Android factory. No state is kept, so the calls may come in any order.
 */
package app.util;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class Helpers {
    /**
     * Maps codes 1 to 28 to standard Java system property keys; for example, 20 gives "os.name"
     * and 28 gives "user.dir". Zero, negatives and anything above 28 fall through to the default.
     */
    public static String systemPropertyName(int index) {
        switch (index) {
            case 1:
                return "java.version";
            case 2:
                return "java.vendor";
            case 3:
                return "java.vendor.url";
            case 4:
                return "java.home";
            case 5:
                return "java.vm.specification.version";
            case 6:
                return "java.vm.specification.vendor";
            case 7:
                return "java.vm.specification.name";
            case 8:
                return "java.vm.version";
            case 9:
                return "java.vm.vendor";
            case 10:
                return "java.vm.name";
            case 11:
                return "java.specification.version";
            case 12:
                return "java.specification.vendor";
            case 13:
                return "java.specification.name";
            case 14:
                return "java.class.version";
            case 15:
                return "java.class.path";
            case 16:
                return "java.library.path";
            case 17:
                return "java.io.tmpdir";
            case 18:
                return "java.compiler";
            case 19:
                return "java.ext.dirs";
            case 20:
                return "os.name";
            case 21:
                return "os.arch";
            case 22:
                return "os.version";
            case 23:
                return "file.separator";
            case 24:
                return "path.separator";
            case 25:
                return "line.separator";
            case 26:
                return "user.name";
            case 27:
                return "user.home";
            case 28:
                return "user.dir";
            default:
                // Throwing a null reference raises a NullPointerException, so an out-of-range code
                // fails instead of returning a key.
                throw null;
        }
    }

    // Fixed list of providers used instead of a ServiceLoader lookup
    public static Iterator serviceProviders() {
        try {
            // The list holds exactly one element, so the iterator yields one
            // AndroidDispatcherFactory and then reports no more.
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            // Any failure while creating the factory, errors included, is rethrown as
            // ServiceConfigurationError with its message and cause kept. This is the same error
            // type a ServiceLoader lookup raises.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Maps codes 1 to 6 to stage names in that order; for example, 4 gives "SOURCE". Any other
     * code returns the four-letter string "null" rather than a null reference, so callers never
     * get null back.
     */
    public static String stageName(int stage) {
        switch (stage) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }
}
