package app.ixterel

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.FlowCollector
import app.util2.CoreUtils
import uz.uzum.app.R
import viewmodel.ViewModelCreator

class IxteRelFragment {

    /**
     * Keeps the sheet open while selectedQuantity is positive: any state change made by a drag or
     * collapse is pushed back to expanded. With zero it does nothing, so the sheet can close.
     */
    private class IxteRelSheetCallback(
        private val fragment: IxteRelFragment,
        private val behavior: BottomSheetBehavior<FrameLayout>
    ) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Re-expand the sheet on every state change while selectedQuantity is positive
            if (fragment.selectedQuantity > 0) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // No action
        }
    }

    /**
     * Only a successful add closes the sheet. On the max-amount and error events a message is
     * shown and the sheet stays open.
     */
    private class CartEventCollector(
        private val fragment: IxteRelFragment
    ) : FlowCollector<IxteRelViewModel.CartUiEvent> {
        override suspend fun emit(value: IxteRelViewModel.CartUiEvent) {
            when (value) {
                IxteRelViewModel.CartUiEvent.AddedToCartEvent -> {
                    fragment.showMessage(R.string.added_to_cart)
                    fragment.dismissSheet()
                }
                IxteRelViewModel.CartUiEvent.MaxAmountEvent -> {
                    fragment.showMessage(R.string.you_have_chosen_maximum_available_amount)
                }
                IxteRelViewModel.CartUiEvent.ErrorEvent -> {
                    fragment.showMessage(R.string.error)
                }
            }
        }
    }

    /**
     * Supplies the fragment itself as the ViewModelStoreOwner, so the ViewModel is scoped to this
     * fragment's store.
     */
    private class FragmentProvider(private val fragment: Fragment) : () -> Any {
        override fun invoke(): Any = fragment
    }

    private class FragmentViewModelProvider(
        private val fragment: Fragment,
        private val provider: () -> Any
    ) : () -> Any {
        override fun invoke(): Any {
            // Throws ClassCastException if the provider returns something that is not a
            // ViewModelStoreOwner.
            val owner = provider.invoke() as ViewModelStoreOwner
            return ViewModelCreator.create(
                IxteRelViewModel::class,
                owner.viewModelStore,
                fragment.defaultViewModelCreationExtras,
                null,
                CoreUtils.getKoinScope(fragment),
                null
            )
        }
    }

}
