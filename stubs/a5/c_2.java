// Thin class under the used R8 name: DataStore's no-op corruption handler (rethrows the corruption), merged with
// Compose's Updater.set.
package a5;

import androidx.compose.runtime.Composer;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;
import java.util.Objects;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class c_2<T> implements CorruptionHandler<T> {
    @Override
    public Object handleCorruption(CorruptionException ex, Continuation<? super T> continuation) {
        return c_2.<RuntimeException>rethrow(ex);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> Object rethrow(Throwable t) throws E {
        throw (E) t;
    }

    /** Compose Updater.set: applies block when inserting or when value differs from the remembered one */
    public static <V, N> void R(Composer composer, V value, Function2<N, V, kotlin.Unit> block) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
