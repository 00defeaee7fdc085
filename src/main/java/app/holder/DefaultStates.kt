/*
 * Holds one shared state holder, built from a factory lambda that always yields null.
 */
package app.holder

import state.StateHolder
import state.StateHolders

object DefaultStates {

    val defaultStateHolder: StateHolder = StateHolders.create { null }
}
