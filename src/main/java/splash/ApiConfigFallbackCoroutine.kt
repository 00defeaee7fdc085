/*
 * Final fallback once retries run out: logs the cause, stores the built-in ApiEndpoints config and
 * emits it, so collectors still receive a config.
 */
package splash

import app.checkout.config.ApiEndpoints
import kotlinx.coroutines.flow.FlowCollector
import nm0.a_2
import ru.mivevik.api.model.config.ApiConfig

class ApiConfigFallbackCoroutine(
    private val owner: ApiConfigRepository
) {

    suspend fun invoke(collector: FlowCollector<ApiConfig>, cause: Throwable) {
        a_2.a.e(Exception("Failed to load ApiConfig. Using defaults.", cause))

        val config = ApiEndpoints.apiConfig
        // Saving first means later reads of the store match the config emitted here.
        owner.configStorage.config = config

        collector.emit(config)
    }
}
