package app.auth.api

/** The sign-in service of the UzumId host: [auth.UzumIdAuthApi]. */
typealias UzumIdApi = auth.UzumIdAuthApi
