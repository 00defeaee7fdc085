package network

/** The interceptor that marks the config request as this client's: the X-Request-Id / X-Device-Id headers. */
typealias ClientInterceptor = ru.mivevik.uzumid.XHeadersInterceptor
