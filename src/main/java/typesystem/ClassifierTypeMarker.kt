package typesystem

/**
 * A type constructor that is also a classifier. It declares no members of its own.
 */
interface ClassifierTypeMarker : TypeConstructorMarker {
}
