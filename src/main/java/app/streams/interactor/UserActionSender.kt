/*
 * Interface whose single suspending method sends one LanronexInquire user action.
 */
package app.streams.interactor

import uz.uzum.feature.lanronex.impl.data.model.LanronexInquire

/**
 * Отправляет действие пользователя.
 */
interface UserActionSender {
    suspend fun sendAction(action: LanronexInquire.UserAction)
}
