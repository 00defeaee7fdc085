/*
 * Identifies one back stack entry by screen tag and transition type. Equality and hashing use both
 * fields, and toString joins the tag with the type's symbol to form the entry name.
 */
package app.navigation4

class ScreenKey(
    val tag: String?,
    val type: TransitionType
) {
    enum class TransitionType(val symbol: Char) {
        ADD('+'),
        REPLACE('-'),
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenKey) return false

        return tag == other.tag && type == other.type
    }

    override fun hashCode(): Int {
        var result = tag?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * Example: tag "Home" with REPLACE gives "Home-", and a null tag gives "null-".
     */
    override fun toString(): String {
        return "$tag${type.symbol}"
    }
}
