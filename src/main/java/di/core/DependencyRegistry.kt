package di.core

import androidx.emoji2.text.k_2

/**
 * Gives access to the global dependency container.
 */
interface DependencyRegistry {

    val koin: zu.a_2

    /**
     * Fails fast with IllegalStateException when no container has been started, so callers never
     * handle null.
     */
    object KoinHolder {
        /** Returns the started container or fails when none has been started yet. */
        @JvmStatic
        fun requireKoin(): zu.a_2 =
            k_2.b
                ?: throw IllegalStateException("KoinApplication has not been started")
    }
}
