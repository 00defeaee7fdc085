package ui.alignment

import flow.SharedFlowFactory
import ui.unit.IntSize
import ui.unit.LayoutDirection
import util.DimensionUtil

/**
 * Represents an alignment as a fractional offset from the center.
 *
 * The offset is a fraction of the difference between the sizes of the parent and child elements.
 * So an alignment of BiasAlignment(0.0F, 0.0F) will result a centered child element. An alignment of
 * BiasAlignment(-1.0F, 1.0F) will result in a child positioned at the lower left corner of its parent
 * for a left-to-right layout.
 *
 * @param horizontalBias The fraction to multiply by the horizontal difference
 * @param verticalBias The fraction to multiply by the vertical difference
 */
public class BiasAlignment(
    horizontalBias: Float,
    verticalBias: Float
) : Alignment {

    public val horizontalBias: Float

    public val verticalBias: Float

    init {
        this.horizontalBias = horizontalBias
        this.verticalBias = verticalBias
    }

    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): Long {
        // Half the free space, and negative when the child is larger. With space 100 and size 20
        // it is 40, so bias -1 gives 0, bias 0 gives 40 and bias 1 gives 80.
        val centerX = (space.width - size.width) / 2.0F
        val centerY = (space.height - size.height) / 2.0F
        // In a right-to-left layout the bias is mirrored, so -1 puts the child at the right edge.
        val resolvedHorizontalBias = if (layoutDirection === LayoutDirection.Ltr) horizontalBias else -1 * horizontalBias
        // Both rounded offsets go back as one packed Long, not as an object.
        return SharedFlowFactory.pack(DimensionUtil.round(centerX * (1 + resolvedHorizontalBias)), DimensionUtil.round(centerY * (1 + verticalBias)))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiasAlignment) return false
        // compareTo, not ==, so that NaN equals NaN and 0.0 differs from -0.0. This matches
        // Float.hashCode, keeping equal objects' hashes equal.
        if (horizontalBias.compareTo(other.horizontalBias) != 0) return false
        return verticalBias.compareTo(other.verticalBias) == 0
    }

    override fun hashCode(): Int {
        var result = horizontalBias.hashCode()
        result = 31 * result + verticalBias.hashCode()
        return result
    }

    override fun toString(): String =
        "BiasAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"

    /**
     * The horizontal component of an alignment. Represents an alignment as a fractional offset
     * from the center.
     *
     * The offset is a fraction of the horizontal difference between the sizes of the elements.
     *
     * @param bias The fraction to multiply by the horizontal difference between the sizes of
     * the elements
     */
    public class HorizontalBias(public val bias: Float): Alignment.HorizontalAlignment {
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
            // Same arithmetic as the two-axis form: space 100, size 20, bias 0.5 gives 40 * 1.5 =
            // 60.
            val centerX = (space - size) / 2.0F
            val resolvedBias = if (layoutDirection === LayoutDirection.Ltr) bias else -1 * bias
            return DimensionUtil.round(centerX * (1 + resolvedBias))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HorizontalBias) return false
            return bias.compareTo(other.bias) == 0
        }

        override fun hashCode(): Int = bias.hashCode()

        override fun toString(): String = "Horizontal(bias=$bias)"
    }

    /**
     * The vertical component of an alignment. Represents an alignment as a fractional offset
     * from the center.
     *
     * The offset is a fraction of the vertical difference between the sizes of the elements.
     *
     * @param bias The fraction to multiply by the vertical difference between the sizes of
     * the associated elements.
     */
    public class VerticalBias(public val bias: Float): Alignment.VerticalAlignment {
        /**
         * No layout direction is taken, so the vertical bias is never mirrored.
         */
        override fun align(size: Int, space: Int): Int {
            val centerY = (space - size) / 2.0F
            return DimensionUtil.round(centerY * (1 + bias))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VerticalBias) return false
            return bias.compareTo(other.bias) == 0
        }

        override fun hashCode(): Int = bias.hashCode()

        override fun toString(): String = "Vertical(bias=$bias)"
    }
}
