package typesystem

/**
 * Narrower than KotlinTypeMarker. Many context queries accept only this kind.
 */
interface SimpleTypeMarker : KotlinTypeMarker {
}
