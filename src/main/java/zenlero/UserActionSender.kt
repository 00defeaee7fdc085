/*
 * Forwards each user action to the data source, suspending until it returns.
 */
package zenlero

import uz.uzum.feature.lanronex.impl.data.model.LanronexInquire
import lanronex.LanronexDataSource

class UserActionSender(
    private val repository: LanronexDataSource,
) : app.streams.interactor.UserActionSender {

    override suspend fun sendAction(action: LanronexInquire.UserAction) {
        repository.sendUserAction(action)
    }
}
