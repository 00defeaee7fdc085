/*
 * Applies one product-list state to the fragment's views: the paginator flag, the scroll listener,
 * the empty and error panels, the adapter contents, the error retry and the adult dialog. Each
 * emission also launches productsStateChangeCoroutine in the fragment's lifecycle scope.
 */
package productlist

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.shimmer.ShimmerPlaceholderItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import productlist.state.ProductListState
import productlist.state.ProductListState.ContentState
import productlist.state.ProductListState.EmptyState
import productlist.state.ProductListState.ErrorState
import productlist.state.ProductListState.LoadingState
import ru.mivevik.api.model.Product

internal class ProductsStateRenderer(
    private val fragment: ProductListFragment
) : FlowCollector<ProductListState> {

    override suspend fun emit(value: ProductListState) {
        val binding = fragment.binding
        val viewModel = fragment.viewModel

        // Paginator update
        viewModel.paginator.isLoading = value is LoadingState

        // Scroll & pagination setup
        when {
            // The scroll listener is attached only while a later page is loading. Every other
            // state detaches it and hides the pagination loader.
            value is LoadingState && !value.isFirstPage -> {
                binding.productList.addOnScrollListener(fragment.scrollListener)
            }
            else -> {
                binding.productList.removeOnScrollListener(fragment.scrollListener)
                binding.paginationLoader.visibility = View.GONE
            }
        }

        // Visibility updates
        binding.emptyProductsView.visibility = if (value is EmptyState) View.VISIBLE else View.GONE
        // Both panels are set on every emission, so at most one of them is visible and a
        // ContentState or LoadingState hides both.
        binding.errorView.visibility = if (value is ErrorState) View.VISIBLE else View.GONE

        // Adapter update
        fragment.productAdapter.productListDiffer.apply {
            // For a later-page load, an empty state or an error state, the current list is kept
            // with only its Product items, which drops any shimmer placeholders left from a
            // first-page load.
            val newList = when {
                value is LoadingState && value.isFirstPage -> {
                    // A first-page load shows four shimmer placeholders in place of products.
                    List(4) { ShimmerPlaceholderItem() }
                }
                value is ContentState -> value.products
                else -> currentList.filterIsInstance<Product>()
            }
            submitList(newList)
        }

        // Special state handling
        when (value) {
            is ErrorState -> {
                binding.errorView.showError(
                    error = value.message,
                    repeatRequestAction = LoadReference(viewModel)
                )
            }
            is ContentState -> {
                if (value.showAdultDialog) {
                    // The dialog runs in its own coroutine, so this emit returns without waiting
                    // for the dialog to finish.
                    fragment.lifecycleScope.launch { AdultDialogCoroutine(fragment).run() }
                }
            }
            else -> {}
        }

        fragment.lifecycleScope.launch {
            fragment.productsStateChangeCoroutine()
        }
    }
}
