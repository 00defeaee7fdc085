/*
 * Clears the signed-in user's state on the IO dispatcher, running each step in order through the
 * view model's collaborators.
 */
package app.auth2

import com.telsatro.keanalytics.KEAnalytics
import com.caltetix.android.chat.ChatService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

class SignOutCoroutine(private val viewModel: AuthViewModel) {

    suspend fun signOut(): Unit = withContext(Dispatchers.IO) {
        viewModel.run {
            // A throwing step skips all later steps and is logged, but the finally block still
            // calls cartStorage.runSuspend and sends Unit on events, so listeners hear of every
            // attempt.
            try {
                config.perform()
                tracker.refresh()
                ChatService.removeToken()
                network.clearCart()
                database.idsDao().clear()
                cartManager()
                repository.clear2()
                KEAnalytics.refreshAccountId()
            } catch (e: Exception) {
                Logger.e(Exception("Failed to sign out", e))
            } finally {
                cartStorage.runSuspend()
                events.send(Unit)
            }
        }
    }

}
