/*
 * Calls chatStore.synchronize() once; any Exception is wrapped, logged and not rethrown.
 */
package app.viewmodels

import logging.Logger

class UpdateCartJob(private val viewModel: MainViewModel) {
    suspend fun run() {
        try {
            viewModel.chatStore.synchronize()
        } catch (e: Exception) {
            Logger.instance.e(Exception(e))
        }
    }
}
