/*
 * Fetches the main page from the API and maps each of its streams, in order, to a StreamItem.
 */
package app.streams.interactor

import pt0.LanronexApi
import app.streams.domain.GetStreams
import app.streams.model.StreamItem

internal class GetStreamsImpl(
    private val repository: LanronexApi,
) : GetStreams {
    override suspend operator fun invoke(): List<StreamItem> {
        return repository.getMainPage()
            .streams
            .map {
                // The views field takes liveViews for live streams and totalViews otherwise.
                StreamItem(
                    imageUrl = it.imageUrl,
                    isLive = it.isLive,
                    link = it.link,
                    title = it.title,
                    views = if (it.isLive) it.liveViews else it.totalViews,
                )
            }
    }
}
