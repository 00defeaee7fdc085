/*
 * Memoizes a provider. The first get asks the wrapped provider for a value under a lock and stores
 * it; every later call returns the stored value without taking the lock.
 */
package app.inject;

import javax.inject.Provider;

/**
 * Wraps a provider so that its value is created once and then reused (double-checked locking).
 */
public final class SingleInstanceProvider<T> implements Provider<T> {
    /**
     * Sentinel for the not-yet-created state, so a delegate that returns null is still cached as a
     * real result.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public SingleInstanceProvider(final Provider<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Provider<T> of(final P delegate) {
        // An existing wrapper is returned unchanged, so wrapping twice does not add a second layer
        // of locking.
        return delegate instanceof SingleInstanceProvider ? delegate : new SingleInstanceProvider<>(delegate);
    }

    @Override
    public final T get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    final Object currentInstance = this.instance;
                    // The lock is reentrant. If the delegate calls back into get on the same
                    // thread, the inner call stores its result first; the outer call then throws
                    // if its own result is a different object, and accepts it if it is the same
                    // object.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning " +
                                        "different results: " + currentInstance + " & " + result + ". This is likely " +
                                        "due to a circular dependency."
                        );
                    }
                    this.instance = result;
                    // The delegate is dropped once the value is stored, so it and anything it
                    // references can be collected. Later calls never reach it, because instance is
                    // no longer the sentinel.
                    this.delegate = null;
                }
            }
        }
        return (T) result;
    }
}
