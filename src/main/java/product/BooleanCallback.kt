package product

/**
 * Takes a yes/no answer.
 */
fun interface BooleanCallback {
    fun onResult(value: Boolean)
}
