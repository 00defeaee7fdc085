/*
 * Emits whatever config the repository's store holds, so after a successful save the emitted value
 * comes from the store.
 */
package splash

import kotlinx.coroutines.flow.FlowCollector
import ru.mivevik.api.model.config.ApiConfig

class ApiConfigFallbackCollectCoroutine(
    private val owner: ApiConfigRepository
) {

    suspend operator fun invoke(collector: FlowCollector<ApiConfig>) {
        val config = owner.configStorage.config
        collector.emit(config)
    }
}
