package push

/**
 * Brings the remote settings (remote config, feature flags) up to date at start; the main view
 * model's factory hands its remote config store in here.
 */
fun interface PushSettings {
    suspend fun sync()
}
