/*
 * Adapts a no-argument callback to an Int listener and discards the value.
 */
package app.productcard

class UnitCallbackWrapper(
    val callback: () -> Unit,
) : (Int) -> Unit {
    override fun invoke(value: Int) = callback.invoke()
}
