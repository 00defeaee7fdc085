// AndroidX Core's Pools.Pool under its obfuscated name: a = release, b = acquire.
package v3

interface d_2<T> {
    fun a(instance: T): Boolean

    fun b(): T?
}
