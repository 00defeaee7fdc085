/*
 * Collects the view model's vertical offers channel and, for each Unit it receives, invokes the
 * value held by the fragment's banner service.
 */
package mainpage

import util.collectFlow

internal class ObserveActionJob(private val fragment: MainPageFragment) {

    suspend fun run() {
        fragment.viewModel.verticalOffersChannel.collectFlow(ActionInvoker(fragment))
    }

    private class ActionInvoker(private val fragment: MainPageFragment) : suspend (Unit) -> Unit {
        override suspend fun invoke(v: Unit) {
            fragment.bannerService.value.invoke()
        }
    }
}
