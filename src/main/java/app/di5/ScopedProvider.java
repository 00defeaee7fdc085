package app.di5;

import javax.inject.Provider;

/**
 * The scoped provider calls the wrapped provider once and caches its result.
 *
 * @param <T> the type of the object to be provided
 */
public final class ScopedProvider<T> implements Provider<T> {

    public volatile Provider<T> provider;

    /**
     * The cached value, or {@link #UNINITIALIZED} before the first call.
     */
    public volatile Object instance = UNINITIALIZED;
    public static final Object UNINITIALIZED = new Object();

    public ScopedProvider(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        Object obj = this.instance;
        Object uninitialized = UNINITIALIZED;
        // The volatile read lets calls after the first return without taking the lock.
        if (obj == uninitialized) {
            synchronized (this) {
                obj = this.instance;
                if (obj == uninitialized) {
                    obj = this.provider.get();
                    // provider.get() may re-enter this get(). If that inner call already stored a
                    // different object, the results conflict and this throws.
                    if (this.instance != uninitialized && this.instance != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " +
                                this.instance + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj;
                    // The provider is dropped after its one use, so it is never called again.
                    this.provider = null;
                }
            }
        }
        return (T)obj;
    }

}
