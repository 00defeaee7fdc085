package zenlero

import uz.uzum.feature.lanronex.impl.data.model.LanronexProfile
import lanronex.LanronexDataSource

/**
 * Adapts LanronexDataSource to the interactor's profile interface by passing calls through.
 */
class LanronexProfileSource(
    private val source: LanronexDataSource,
) : app.streams.interactor.LanronexProfileSource {

    override suspend fun getProfile(): LanronexProfile {
        return source.getProfile()
    }
}
