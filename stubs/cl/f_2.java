// Thin class under the used R8 name: a merged static helper whose members hand on to Koin and kotlinx.coroutines.
package cl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;
import kotlinx.coroutines.DelayKt;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.qualifier.Qualifier;

public final class f_2 {
    private f_2() {
    }

    /** Koin indexKey(type, qualifier, scopeQualifier) */
    public static String p(KClass<?> type, Qualifier qualifier, Qualifier scopeQualifier) {
        return BeanDefinitionKt.indexKey(type, qualifier, scopeQualifier);
    }

    /** kotlinx.coroutines delay(timeMillis) */
    public static Object h(long timeMillis, Continuation<? super Unit> continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }
}
