/*
 * Exposes a composable boolean state that tracks focus by collecting the interaction source's
 * flow. Before returning, a remembered false state and a remembered collecting effect are set up.
 * FocusInteractionCollector keeps the list of open focus interactions and sets the state from that
 * list after every emission.
 */
package compose.focus

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Returns a state that is true while at least one focus interaction is active.
 */
fun b0.l_2.collectIsFocusedAsState(composer: s0.i_2, changed: Int): MutableState<Boolean> {
    composer.e(-1805515472)
    s0.e0_2.a_5
    composer.e(-492369756)
    var stateSlot = composer.f()
    val empty = s0.i_2.a_2.a
    // The state is created only when the slot holds the empty marker; otherwise the stored state
    // is cast and returned, so its value carries across passes.
    if (stateSlot === empty) {
        stateSlot = uq.i_2.d0(false)
        composer.E(stateSlot)
    }
    composer.I()
    val isFocused = stateSlot as MutableState<Boolean>
    composer.e(511388516)
    val inputsChanged = composer.K(this) or composer.K(isFocused)
    var effectSlot = composer.f()
    // A new collecting lambda is stored when the source or the state differs from the previous
    // pass, or when none is stored yet.
    if (inputsChanged || effectSlot === empty) {
        val interactionSource = this
        val collectFocus: suspend CoroutineScope.() -> Unit = {
            val focusInteractions = ArrayList<b0.d_2>()
            interactionSource.a().collect(FocusInteractionCollector(isFocused, focusInteractions))
        }
        effectSlot = collectFocus
        composer.E(effectSlot)
    }
    composer.I()
    s0.x0_2.d(this, effectSlot as suspend CoroutineScope.() -> Unit, composer)
    composer.I()
    return isFocused
}

class FocusInteractionCollector(
    private val focusState: MutableState<Boolean>,
    private val focusInteractions: MutableList<b0.d_2>,
) : FlowCollector<b0.k_2> {

    /**
     * A b0.d_2 is added and a b0.e_2 removes the interaction held in its a. Every emission
     * reassigns the state, so after two adds and one remove it stays true, and after a second
     * remove it becomes false.
     */
    override suspend fun emit(value: b0.k_2) {
        when (value) {
            is b0.d_2 -> focusInteractions.add(value)
            is b0.e_2 -> focusInteractions.remove(value.a)
        }
        focusState.value = focusInteractions.isNotEmpty()
    }
}
