package lanronex

import pt0.LanronexApi

import uz.uzum.feature.lanronex.impl.data.model.LanronexInquire
import uz.uzum.feature.lanronex.impl.data.model.LanronexProfile
import uz.uzum.feature.lanronex.impl.data.model.LanronexRecommendation

/**
 * Passes every call straight to LanronexApi with no caching or mapping, so API failures reach
 * callers unchanged.
 */
class LanronexDataSourceImpl(
    private val source: LanronexApi,
) : LanronexDataSource {
    override suspend fun sendUserAction(action: LanronexInquire.UserAction) {
        source.postUserAction(action)
    }

    override suspend fun getProfile(): LanronexProfile = source.getProfile()

    override suspend fun getRecommendation(): LanronexRecommendation = source.getRecommendation()
}
