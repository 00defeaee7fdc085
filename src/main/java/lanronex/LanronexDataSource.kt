package lanronex

import uz.uzum.feature.lanronex.impl.data.model.LanronexInquire
import uz.uzum.feature.lanronex.impl.data.model.LanronexProfile
import uz.uzum.feature.lanronex.impl.data.model.LanronexRecommendation

/**
 * Suspending access to lanronex actions, profile and recommendation; implementations choose the
 * transport.
 */
interface LanronexDataSource {

    suspend fun sendUserAction(action: LanronexInquire.UserAction)

    suspend fun getProfile(): LanronexProfile

    suspend fun getRecommendation(): LanronexRecommendation
}
