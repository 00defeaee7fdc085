/*
 * Keeps reusable objects. FactoryPool wraps an inner pool: it takes from that pool first and asks
 * a Factory for a new object when the pool yields null, and on release it runs a Resetter before
 * handing the object back. Objects that implement Poolable get their state's a flag set to true on
 * release and to false on take. createPool builds one over an f_2 made from maxSize, with the
 * shared resetter that does nothing.
 */
package pool;

import android.util.Log;

import v3.f_2;

public final class FactoryPools {

    /**
     * A single shared instance; its reset leaves every object unchanged, so it can serve pools of
     * any type.
     */
    public static final NoOpResetter noOpResetter = new NoOpResetter();

    public static FactoryPool createPool(int maxSize, Factory factory) {
        return new FactoryPool(new f_2(maxSize), factory, noOpResetter);
    }

    public static final class FactoryPool<T> implements v3.d_2<T> {
        public final Factory<T> factory;
        public final v3.d_2<T> pool;
        public final Resetter<T> resetter;

        public FactoryPool(f_2<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        // Releases an instance back into the pool.
        @Override
        public final boolean a(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getState().a = true;
            }
            // Reset runs before the inner pool receives the instance, so a stored object is
            // already reset when b hands it out again.
            this.resetter.reset(instance);
            return this.pool.a(instance);
        }

        // Takes an instance from the pool, creating a new one when the pool is empty.
        @Override
        public final T b() {
            T t = this.pool.b();
            // A null from the inner pool counts as empty, so the factory creates a fresh instance.
            if (t == null) {
                Factory<T> factory = this.factory;
                t = factory.create();
                // 2 is Log.VERBOSE, so the message string is only built when verbose logging is
                // enabled for this tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + t.getClass());
                }
            }
            if (t instanceof Poolable) {
                ((Poolable) t).getState().a = false;
            }
            return t;
        }
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        ab.d_2.a_2 getState();
    }

    public static final class NoOpResetter implements Resetter<Object> {
        @Override
        public final void reset(Object instance) {
        }
    }

    public interface Resetter<T> {
        void reset(T t);
    }
}
