/*
 * Every value from eventFlow, whatever it holds, navigates back and replaces the current screen
 * with the not_signed screen.
 */
package app.cabinet

import app.fragments.DefaultScreenFactory
import app.navigation3.BackTo
import app.navigation3.Replace
import app.navigation4.FragmentScreen

suspend fun observeEventsCoroutine(cabinet: CabinetFragment) {
    cabinet.viewModel.eventFlow.collect {
        cabinet.sessionManager.navigate(BackTo(), Replace(FragmentScreen("not_signed", DefaultScreenFactory)))
    }
}
