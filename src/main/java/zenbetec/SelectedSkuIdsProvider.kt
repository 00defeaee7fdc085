/*
 * A single-method function interface that returns the set of currently selected SKU ids.
 */
package zenbetec

fun interface SelectedSkuIdsProvider {
    operator fun invoke(): Set<Int>
}
