/*
 * Runs one product search when the view model is created and publishes its progress through a
 * Compose state; the listener supplies extra request values and later hears the item count.
 */
package app.search.productlist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.Logger
import app.parcel.LabeledRange
import app.parcel.ValueHolder
import listing.ListItem as Product
import search.repository.ProductsRepository

class ProductListViewModel(
    private val mutableParams: ValueHolder,
    permanentParams: LabeledRange,
    private val paramsProvider: ProductCountListener,
    private val productsRepository: ProductsRepository
) : ViewModel() {

    /**
     * Fetched items build up here; Done receives this same instance, not a copy.
     */
    private val loadedProducts = arrayListOf<Product>()
    private val placeholders = productsRepository.createPlaceholders(4)

    val state: MutableState<ProductsState> =
        mutableStateOf(ProductsState.ProductsContent.Loading(products = emptyList()))

    init {
        viewModelScope.launch {
            try {
                // loadedProducts is still empty, so Loading shows only the placeholders from
                // createPlaceholders(4).
                state.value = ProductsState.ProductsContent.Loading(placeholders + loadedProducts)
                val response = productsRepository.search(
                    mutableParams,
                    paramsProvider.getRequestParams()
                )

                loadedProducts += response.items
                state.value = ProductsState.ProductsContent.Done(loadedProducts)
                // Runs only on success and reports this response's size; after an exception the
                // state still ends as Done without this call.
                paramsProvider.onCountLoaded(response.items.size)
            } catch (e: Exception) {
                Logger.error(e, "Failed to fetch products with params: $mutableParams")
                state.value = ProductsState.ProductsContent.Done(loadedProducts)
            }
        }
    }
}
