// Thin class under the used R8 name: kotlin.Result's exceptionOrNull on a raw result value.
package gq;

public final class h_2 {
    private h_2() {
    }

    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
