package app.contract

/**
 * Functional interface that takes seven profile strings in a single call, so a lambda can
 * implement it.
 */
fun interface ProfileSink {
    fun setProfile(
        contact: String,
        source: String,
        campaign: String,
        adged: String,
        marketing: String,
        hash: String,
        samples: String
    )
}
