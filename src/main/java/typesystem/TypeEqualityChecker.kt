/*
 * Compares two simple types; the first may be null, the second may not.
 */
package typesystem

interface TypeEqualityChecker {
    fun isEqualTypes(a: SimpleTypeMarker?, b: SimpleTypeMarker): Boolean
}
