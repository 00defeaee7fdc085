package app.streams.interactor

import uz.uzum.feature.lanronex.impl.data.model.LanronexRecommendation

/**
 * Возвращает данные о текущих рекомендациях стример-профиля.
 */
interface LanronexRecommendationSource {
    /**
     * The result is non-null, unlike getProfile.
     */
    suspend fun getRecommendation(): LanronexRecommendation
}
