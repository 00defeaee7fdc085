package app.config2

import app.checkout.config.ApiEndpoints
import ru.mivevik.api.model.config.ApiConfig

/**
 * Хранит [ApiConfig]. По умолчанию используется [ApiEndpoints.apiConfig].
 */
class ApiConfigStoreImpl : ApiConfigStore {

    /**
     * Holds ApiEndpoints.apiConfig until another config is assigned.
     */
    override var config: ApiConfig = ApiEndpoints.apiConfig
}
