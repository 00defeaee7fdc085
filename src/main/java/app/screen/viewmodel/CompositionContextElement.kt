/*
 * A coroutine context element; each ViewStateComposition built in a scope holding it appends its
 * Recomposer to pending.
 */
package app.screen.viewmodel

import androidx.compose.runtime.Recomposer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class CompositionContextElement : AbstractCoroutineContextElement(Key) {

    val pending = mutableListOf<Recomposer>()

    companion object Key : CoroutineContext.Key<CompositionContextElement>
}
