package accountevents

/** Called once the account id has been refreshed and stored. */
fun interface AccountRefreshedCallback {
    operator fun invoke()
}
