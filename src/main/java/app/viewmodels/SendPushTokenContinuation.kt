/*
 * Sets isInitialized to true exactly when the metrics controller reports itself disabled.
 */
package app.viewmodels

suspend fun MainViewModel.sendPushToken() {
        val disabled = !appMetricaController.isEnabled()
        isInitialized = disabled
    }
