package app.config2

/** The config API that the DI creates on the config Retrofit: [SplashApi]. */
typealias ApiConfigService = SplashApi
