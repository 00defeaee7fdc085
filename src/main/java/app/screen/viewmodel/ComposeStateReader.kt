/*
 * Wraps a composition's untyped view state as typed Compose State, casting on each read.
 */
package app.screen.viewmodel

import androidx.compose.runtime.State

class ComposeStateReader<ViewState>(
    private val composition: ViewStateComposition<ViewState>
) : State<ViewState> {

    override val value get() =
        composition.viewState.value as ViewState
}
