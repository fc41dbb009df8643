package checks;

import y8.f_2;

/** The Kotlin null checks under the long names the recovered code calls; each hands on to y8.f_2 (kotlin.jvm.internal.Intrinsics). */
public final class NullChecks {
    public static boolean areEqual(Object first, Object second) {
        return f_2.a(first, second);
    }

    public static void checkNotNull(Object value) {
        f_2.b(value);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        f_2.d(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        f_2.d(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        f_2.d(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        f_2.d(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        f_2.e(value, paramName);
    }

    public static void checkParameter(Object value, String paramName) {
        f_2.e(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        f_2.e(value, paramName);
    }

    public static void throwUninitialized(String propertyName) {
        f_2.g(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        f_2.g(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        f_2.g(propertyName);
    }
}
