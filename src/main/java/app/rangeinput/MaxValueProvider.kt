/*
 * Supplies the view's current maximum bound as text in the view's number format.
 */
package app.rangeinput

internal class MaxValueProvider(
    private val owner: RangedValueView
) : () -> String {

    override fun invoke(): String = owner.formatValue(owner.maxValue)
}
