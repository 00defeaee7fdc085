package app.items

/**
 * One action run on request (for example disabling the reviews block on the orders screen).
 */
interface ItemExecutor {
    suspend fun execute()
}
