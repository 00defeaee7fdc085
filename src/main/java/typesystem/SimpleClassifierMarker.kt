package typesystem

/**
 * Simple-type marker for classifier types, used for raw, array and substitutor queries.
 */
interface SimpleClassifierMarker : SimpleTypeMarker {
}
