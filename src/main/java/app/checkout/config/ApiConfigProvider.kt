package app.checkout.config

import ru.mivevik.api.model.config.ApiConfig

/** Gives the current [ApiConfig]; the store's latest saved config. */
interface ApiConfigProvider : () -> ApiConfig
