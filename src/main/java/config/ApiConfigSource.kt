package config

/** The config source that the services resolver reads: the app's [app.checkout.config.ApiConfigProvider]. */
typealias ApiConfigSource = app.checkout.config.ApiConfigProvider
