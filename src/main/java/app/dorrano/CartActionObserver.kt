/*
 * Maps each AddToCartResult from the view model's eventChannel to fragment UI: a toast for most
 * cases, or the ixteRel sheet for ChooseSku. Collection runs in the caller's coroutine. Since
 * observe returns Nothing, it never returns normally and ends only by cancellation or an
 * exception.
 */
package app.dorrano

import cart.AddToCartResult
import com.telsatro.keanalytics.data_classes.PageType
import kotlinx.coroutines.flow.FlowCollector
import uz.uzum.app.R

class CartActionObserver(private val fragment: DorraNoFragment) {
    suspend fun observe(): Nothing =
        fragment.viewModel.eventChannel.collect(CartActionCollector(fragment))

    private class CartActionCollector(private val fragment: DorraNoFragment) :
        FlowCollector<AddToCartResult> {
        // Each result maps to one toast, except ChooseSku.
        override suspend fun emit(addToCartResultBarrierCommand: AddToCartResult) {
            when (addToCartResultBarrierCommand) {
                is AddToCartResult.Added -> {
                    fragment.showToast(R.string.added_to_cart)
                }

                is AddToCartResult.Error, is AddToCartResult.NoProduct -> {
                    // Error and NoProduct both fall back to the generic error text.
                    fragment.showToast(R.string.error)
                }

                is AddToCartResult.OutOfStock -> {
                    fragment.showToast(R.string.error_out_of_stock)
                }

                is AddToCartResult.ChooseSku -> {
                    // ChooseSku opens a sheet through the child fragment manager instead.
                    val ixteRelLauncher = fragment.ixteRelLauncher
                    // Passes the product carried by ChooseSku and the main page type, which is the
                    // same source that AddProductToCartAction reports.
                    ixteRelLauncher.openIxteRel(
                        fragmentManager = fragment.childFragmentManager,
                        productCardPayloadData = addToCartResultBarrierCommand.product,
                        pageType = PageType.MAIN.value
                    )
                }

                is AddToCartResult.LimitReached -> {
                    fragment.showToast(R.string.you_have_chosen_maximum_available_amount)
                }
            }
        }
    }
}
