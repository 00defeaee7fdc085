package app.auth3

internal interface SuspendTask {
    suspend fun perform()
}
