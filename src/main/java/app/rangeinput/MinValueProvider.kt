/*
 * Supplies the view's current minimum bound as text in the view's number format.
 */
package app.rangeinput

internal class MinValueProvider(
    private val owner: RangedValueView
) : () -> String {

    override fun invoke(): String = owner.formatValue(owner.minValue)
}
