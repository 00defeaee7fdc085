/*
 * Collects URIs from the view model's top views flow and passes each one, as a string, to the deep
 * link router together with the fragment's activity.
 */
package mainpage

import android.net.Uri
import util.collectFlow

internal class ObserveEventsJob(private val fragment: MainPageFragment) {

    suspend fun run() {
        fragment.viewModel.topViewsFlow.collectFlow(UriCollector(fragment))
    }

    private class UriCollector(private val fragment: MainPageFragment) : suspend (Uri) -> Unit {
        override suspend fun invoke(uri: Uri) {
            fragment.deepLinkRouter.onNavigation(fragment.requireActivity(), uri.toString(), null)
        }
    }
}
