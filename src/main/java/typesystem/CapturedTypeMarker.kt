package typesystem

/**
 * Extends only KotlinTypeMarker, so a captured type cannot be passed where a simple type is
 * required.
 */
interface CapturedTypeMarker : KotlinTypeMarker {
}
