/*
 * Coroutine context element that carries a scale factor.
 */
package ui.alignment

import kotlin.coroutines.CoroutineContext

/**
 * CoroutineContext element that exposes a scale factor.
 */
interface ScaleAware : CoroutineContext.Element {

    object ScaleKey : CoroutineContext.Key<ScaleAware>

    /**
     * All implementations share ScaleKey, so a context keeps only one such element.
     */
    override val key: CoroutineContext.Key<*>
        get() = ScaleKey

    val scaleFactor: Float

    companion object {
        const val defaultValue = 0
    }
}
