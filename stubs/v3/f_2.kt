// AndroidX Core's Pools.SynchronizedPool under its obfuscated name, handing on to the served pool.
package v3

import androidx.core.util.Pools

class f_2<T : Any>(maxPoolSize: Int) : d_2<T> {
    private val pool = Pools.SynchronizedPool<T>(maxPoolSize)

    override fun a(instance: T) = pool.release(instance)

    override fun b(): T? = pool.acquire()
}
