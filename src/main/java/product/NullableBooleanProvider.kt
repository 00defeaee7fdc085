package product

/** Answers a yes/no question that may not be answered yet (null). */
fun interface NullableBooleanProvider {
    operator fun invoke(): Boolean?
}
