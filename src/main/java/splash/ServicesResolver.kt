/*
 * Fetches the config from the provider on every call and returns its services section.
 */
package splash

import app.checkout.config.ApiConfigProvider
import ru.mivevik.api.model.config.ApiConfig

class ServicesResolver(
    private val configProvider: ApiConfigProvider
) {

    fun getServices(): ApiConfig.Services {
        return configProvider().services
    }
}
