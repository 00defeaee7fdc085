/*
 * Shared no-op callback, the default pageScrolledEvent of ProductCardItem.
 */
package productcard

object UnitAction : () -> Unit {
    override fun invoke() {}
}
