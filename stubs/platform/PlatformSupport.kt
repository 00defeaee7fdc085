// Stand-in for the Kotlin standard library's platform hooks (its internal PlatformImplementations, which
// code outside the library can't extend): the base that a platform-specific subclass overrides.
package platform

open class PlatformSupport {

    /** Adds [exception] to [cause]'s suppressed ones where this runtime's Throwable has addSuppressed. */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        Throwable::class.java.methods
            .firstOrNull { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }
            ?.invoke(cause, exception)
    }
}
