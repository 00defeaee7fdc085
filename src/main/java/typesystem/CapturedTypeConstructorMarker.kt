package typesystem

/**
 * The constructor of a captured type. It adds no members.
 */
interface CapturedTypeConstructorMarker : TypeConstructorMarker {
}
