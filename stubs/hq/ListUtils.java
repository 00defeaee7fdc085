// Kotlin's Iterable.minus(elements) under its used name.
package hq;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> minus(Iterable<? extends T> iterable, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.minus(iterable, elements);
    }
}
