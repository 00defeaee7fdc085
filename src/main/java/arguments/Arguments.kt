package arguments

/** A screen was started without an argument it needs: fails with the argument's key. */
fun throwMissingArgument(key: String): Nothing =
    throw IllegalStateException("Missing argument '$key'")
