package common

/**
 * Fails a read of a screen argument that was never set; [key] names it.
 */
fun missingArgument(key: String): Nothing =
    throw IllegalStateException("Required argument [$key] is missing")
