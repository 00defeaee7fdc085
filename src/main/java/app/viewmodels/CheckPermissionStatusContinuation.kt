/*
 * Asks the push registry whether any permission state changed. If one did, it signals the event
 * channel; failures are logged and not rethrown.
 */
package app.viewmodels

import logging.Logger
import media.listener.LogUtils.logError

suspend fun MainViewModel.checkPermissionStatus() {
        try {
            val isChanged = pushRegistry.checkAllStates()

            if (isChanged) {
                eventChannel.send(Unit)
            }

        } catch (e: Exception) {
            logError("Failed to check permissions state", e, Logger)
        }
    }
