package usecases

/**
 * Single method, so a lambda can act as the handler; the result may be null.
 */
fun interface ActionHandler {
    fun handle(action: Action): Any?
}
