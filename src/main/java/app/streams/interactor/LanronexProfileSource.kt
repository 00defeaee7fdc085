package app.streams.interactor

import uz.uzum.feature.lanronex.impl.data.model.LanronexProfile

/**
 * Возвращает данные о текущем стример-профиле.
 */
interface LanronexProfileSource {
    /**
     * The result is nullable, so callers must handle the absence of a profile.
     */
    suspend fun getProfile(): LanronexProfile?
}
