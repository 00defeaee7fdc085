/*
 * Reports a true result to the catalog repository, redraws every adapter item, then calls onDone.
 */
package productlist

class RefreshCallback(
    private val fragment: ProductListFragment,
    private val onDone: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.catalogRepository.onResult(true)
        fragment.productAdapter.notifyDataSetChanged()
        onDone()
    }
}
