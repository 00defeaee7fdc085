package styling

/**
 * Base of the text style groups in textstyles; each nested set builds its styles in its companion.
 * Sizes are passed around packed, as TextUnit packs them: unit type in bits 32-39, float bits below.
 */
abstract class StyleGroup {
    companion object {
        /** The value in sp, packed. */
        @JvmStatic
        fun doubleToFixed(value: Double): Long =
            (value.toFloat().toRawBits().toLong() and 0xffffffffL) or 0x100000000L
    }
}
