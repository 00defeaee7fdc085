// Kotlin's EmptyList under its used name (INSTANCE is emptyList()).
package hq;

import java.util.List;

public final class EmptyList {
    public static final List<Object> INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyList() {
    }
}
