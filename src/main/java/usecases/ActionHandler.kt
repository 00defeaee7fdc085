package usecases

/**
 * A suspend function, so callers must invoke it from a coroutine; the result may be null.
 */
interface ActionHandler {
    suspend fun handle(): Any?
}
