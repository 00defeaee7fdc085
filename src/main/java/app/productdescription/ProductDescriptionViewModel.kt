/*
 * Keeps the latest description data and placeholder flag in Compose state and turns them into a
 * ProductDescriptionViewState. Events arrive through eventsFlow, which is collected on scope from
 * construction onward. UpdateData replaces both values, and EmptyEvent reports the current details
 * text to the HintEventListener along with the product id.
 */
package app.productdescription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch
import productdescription.ProductDescriptionData
import app.screen.viewmodel.CompositionViewModel
import app.screen.viewmodel.CompositionViewModel.Dependencies
import ui.callback.HintEventListener

class ProductDescriptionViewModel(
    private val repository: HintEventListener,
    val args: ProductDescriptionContent.Args,
    dependencies: Dependencies,
) : CompositionViewModel<ProductDescriptionViewState, ProductDescriptionEvent>(dependencies) {

    /**
     * Starts as null, so until the first UpdateData the view state shows an empty description and
     * hasDetails false.
     */
    private val descriptionData: MutableState<ProductDescriptionData?> = mutableStateOf(null)
    private val isPlaceholder: MutableState<Boolean> = mutableStateOf(false)

    @Composable
    override fun content(): ProductDescriptionViewState {
        // Reading these MutableState values inside a composable makes each UpdateData trigger
        // recomposition. hasDetails is true only for non-null, non-blank details, so both null and
        // "  " give false.
        return ProductDescriptionViewState(
            description = descriptionData.value?.description.orEmpty(),
            hasDetails = descriptionData.value?.descriptionDetails?.let { !it.isBlank() } ?: false,
            isLoading = isPlaceholder.value,
        )
    }

    init {
        scope.launch {
            eventsFlow.collect {
                when (it) {
                    is ProductDescriptionEvent.UpdateData -> {
                        descriptionData.value = it.data
                        isPlaceholder.value = it.isPlaceholder
                    }
                    ProductDescriptionEvent.EmptyEvent -> {
                        // Nothing is reported when no data has arrived yet or its details are
                        // null. The event argument is always passed as null.
                        descriptionData.value?.let {
                            val descriptionDetails = it.descriptionDetails
                            if (descriptionDetails != null) {
                                repository.onEvent(
                                    code = args.productId,
                                    event = null,
                                    name = descriptionDetails,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
