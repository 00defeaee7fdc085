/*
 * Calls the analytics fetch and logs any exception instead of propagating it.
 */
package app.viewmodels

import logging.Logger

suspend fun MainViewModel.checkTokenForAccountId() {
        try {
            analytics.fetch()
        } catch (e: Exception) {
            Logger.e(e)
        }
    }
