package zenlero

import uz.uzum.feature.lanronex.impl.data.model.LanronexRecommendation
import lanronex.LanronexDataSource

/**
 * Adapts LanronexDataSource to the interactor's recommendation interface by passing calls
 * through.
 */
class LanronexRecommendationSource(
    private val source: LanronexDataSource,
) : app.streams.interactor.LanronexRecommendationSource {

    override suspend fun getRecommendation(): LanronexRecommendation {
        return source.getRecommendation()
    }
}
