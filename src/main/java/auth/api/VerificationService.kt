package auth.api

/** The account verification service: [auth.VerificationApi]. */
typealias VerificationService = auth.VerificationApi
