/*
 * Simple-type marker for flexible types, which makeSimpleNullable accepts as input.
 */
package typesystem

interface FlexibleTypeMarker : SimpleTypeMarker {
}
