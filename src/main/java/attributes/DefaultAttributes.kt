package attributes

/**
 * The targeting attributes the feature-flag service evaluates with when a caller gives none: no
 * user or device attribute is set.
 */
object DefaultAttributes : Map<String, Any> by emptyMap()
