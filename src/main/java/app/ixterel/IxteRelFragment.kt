package app.ixterel

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import app.popup2.DialogShowListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import ru.mivevik.domain.product.ProductCardPayloadData
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.FlowCollector
import app.util2.CoreUtils
import uz.uzum.app.R
import viewmodel.ViewModelCreator

/**
 * The quick-cart sheet: the product's SKU picker, opened by IxteRelLauncher over the current
 * screen. A successful add closes it; while a quantity is chosen the sheet stays expanded.
 */
class IxteRelFragment : BottomSheetDialogFragment() {

    /** The product to add; IxteRelLauncher sets it before the sheet is committed, and the saved state keeps it. */
    lateinit var productCardPayloadData: ProductCardPayloadData

    /** The page the sheet was opened from, sent as the cart add's source. */
    lateinit var pageType: String

    /** The SKU list's first visible item (ZenbeTec's setCurrentScroll); IxteRelSheetCallback keeps the sheet expanded while it is positive. */
    var selectedQuantity = 0

    /** Made in this fragment's view model store, from the Koin scope of the fragment. */
    val viewModel: IxteRelViewModel by lazy {
        FragmentViewModelProvider(this, FragmentProvider(this)).invoke() as IxteRelViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the framework makes again (a turn of the screen, a restored process) takes its product and page back.
        if (savedInstanceState != null) {
            productCardPayloadData = BundleCompat.getParcelable(savedInstanceState, "product", ProductCardPayloadData::class.java)!!
            pageType = savedInstanceState.getString("page_type")!!
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("product", productCardPayloadData)
        outState.putString("page_type", pageType)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Type 1 expands the sheet on show and attaches IxteRelSheetCallback.
            setOnShowListener(DialogShowListener(1, this@IxteRelFragment))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { IxteRelContent(this@IxteRelFragment) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect(CartEventCollector(this@IxteRelFragment))
        }
    }

    fun showMessage(messageRes: Int) {
        Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show()
    }

    fun dismissSheet() {
        dismiss()
    }

    /**
     * Keeps the sheet open while selectedQuantity is positive: any state change made by a drag or
     * collapse is pushed back to expanded. With zero it does nothing, so the sheet can close.
     */
    class IxteRelSheetCallback(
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
