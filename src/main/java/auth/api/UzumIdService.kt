package auth.api

/** The sign-in service of the UzumId host: [auth.UzumIdAuthApi]. */
typealias UzumIdService = auth.UzumIdAuthApi
