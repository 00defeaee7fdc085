// Kotlin's filterIsInstance under its used name.
package hq;

import java.util.List;

public final class CollectionFilters {
    private CollectionFilters() {
    }

    /**
     * Takes the class first, unlike Kotlin's filterIsInstance, which takes the iterable first.
     */
    public static <R> List<R> filterIsInstance(Class<R> klass, Iterable<?> iterable) {
        return kotlin.collections.CollectionsKt.filterIsInstance(iterable, klass);
    }
}
