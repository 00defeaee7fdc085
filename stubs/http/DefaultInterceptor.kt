package http

/** The config client's default interceptor: OkHttp's logging interceptor (logs nothing until given a level). */
typealias DefaultInterceptor = okhttp3.logging.HttpLoggingInterceptor
