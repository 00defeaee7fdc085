package function

/** An action run on demand, answering [R]. */
fun interface ActionCallback<R> {
    operator fun invoke(): R
}
