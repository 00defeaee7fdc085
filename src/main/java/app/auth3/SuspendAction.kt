package app.auth3

internal interface SuspendAction {
    suspend fun runSuspend()
}
