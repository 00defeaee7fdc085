package arguments

import common.missingArgument

/** A screen was started without an argument it needs: fails with the argument's key (see [missingArgument]). */
fun throwMissingArgument(key: String): Nothing = missingArgument(key)
