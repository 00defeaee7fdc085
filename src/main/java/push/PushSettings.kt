package push

/**
 * Sends the stored push settings to the back end.
 */
fun interface PushSettings {
    suspend fun sync()
}
