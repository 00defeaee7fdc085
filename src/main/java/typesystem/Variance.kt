/*
 * Variance kinds whose toString returns the source keyword, empty for invariant.
 */
package typesystem

enum class Variance(val label: String) {
    IN("in"),
    OUT("out"),
    INV("");

    override fun toString(): String = label
}
