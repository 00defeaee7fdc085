/*
 * Forwards each response from the repository's event flow to the page as JSON. The collector wraps
 * the response in LanronexTypedResponse and serializes it with the repository's Moshi adapter for
 * that subtype. It then sends the text along with a WebEventCallback built on the same repository.
 */
package velvino

import kotlinx.coroutines.flow.FlowCollector
import uz.uzum.feature.lanronex.impl.data.model.LanronexResponse
import uz.uzum.feature.lanronex.impl.data.model.LanronexTypedResponse
import lanronex.bridge.EventBus

class HandleUzumEventsSuspend(private val viewModel: LanronexViewModel) {

    suspend operator fun invoke() {
        // Collection suspends until the repository's event flow completes or the coroutine is
        // cancelled.
        viewModel
            .repository
            .events
            .collect(UzumEventCollector(viewModel))
    }

    class UzumEventCollector(private val viewModel: LanronexViewModel) : FlowCollector<LanronexResponse> {

        override suspend fun emit(value: LanronexResponse) {
            // The safe call skips the whole argument when pageController is null, so no JSON is
            // built and the response is dropped.
            viewModel
                .pageController
                ?.send(
                    with(viewModel.repository) {
                        // The when is an argument value and must be exhaustive, so every new
                        // LanronexResponse subtype needs its own adapter branch here.
                        when (value) {
                            is LanronexResponse.VideoIds -> moshi
                                .adapter<LanronexTypedResponse<LanronexResponse.VideoIds>>(EventBus.VideosIdsResponds)
                                .toJson(LanronexTypedResponse(value))

                            is LanronexResponse.UserData -> moshi
                                .adapter<LanronexTypedResponse<LanronexResponse.UserData>>(EventBus.UserDataResponds)
                                .toJson(LanronexTypedResponse(value))
                        }
                    },
                    WebEventCallback(viewModel.repository)
                )
        }
    }
}
