package app.productcard2

import android.content.Intent
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateRegistry
import app.auth.bridge.WebLinkOpener
import app.base2.BaseFragment
import app.checkout.PromotionsBottomSheet
import app.checkout.events.CheckoutEvents
import app.installment.model.ButtonData
import app.installment.ui.InstallmentButton
import app.raffle.RaffleAnalytics
import com.caltetix.android.activities.ZoomedImageActivity
import coroutines.DispatcherProvider
import installment.popup.PromoInstallmentPopupFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.mivevik.domain.product.ProductOptionDto
import user.api.UserInfoFetcher
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Koin resolves each injected property lazily, on its first access, not when the fragment is
 * created.
 */
class ProductCardFragment : BaseFragment() {

    private val service2: RaffleAnalytics by inject()

    private val service3: CheckoutEvents by inject()

    private val primaryUserInfoFetcher: UserInfoFetcher by inject()

    private val secondaryUserInfoFetcher: UserInfoFetcher by inject()

    private val dispatcherProvider: DispatcherProvider by inject()

    private val webLinkOpener: WebLinkOpener by inject()

    /** The image page the card opens on. */
    private val initialPage = 0

    val viewModel: ProductCardViewModel by viewModel {
        // requireArguments() throws if the fragment has no arguments. A missing key reads as 0 or
        // 0L, not as an error.
        parametersOf(initialPage, requireArguments().getInt("productId"), requireArguments().getLong("skuGroupId"))
    }

    /**
     * Opens the installment popup for the selected SKU with the given options. Without a selected
     * SKU nothing opens.
     */
    internal fun openInstallmentPlan(optionIds: List<Long>) {
        val skuId = viewModel.skuHandler.getSelectedSku()?.id ?: return
        PromoInstallmentPopupFragment.show(
            optionIds,
            skuId.toLong(),
            getKoinScope().id,
            childFragmentManager,
            onContinue = {},
            onResult = { url, _ -> webLinkOpener.open(requireContext(), url) },
            onLink = { webLinkOpener.open(requireContext(), it) },
            onCydatoLinkAvailable = {},
            productId = viewModel.productId,
        )
    }

    /** Opens the zoomed image viewer on args' "images" (a String array) at its "position". */
    fun openImageZoom(args: Map<String, Any>) {
        @Suppress("UNCHECKED_CAST")
        val intent = Intent(requireContext(), ZoomedImageActivity::class.java)
            .putExtra("images", args["images"] as Array<String>)
            .putExtra("position", args["position"] as Int)
        startActivity(intent)
    }

    /**
     * Opens the promotions sheet on the card's promotion; either of its banners (the animation or
     * the image, whichever was tapped) opens the same sheet. Without a promotion nothing opens.
     */
    fun showPromotionBanner(animation: View?, image: View?) {
        val actions = viewModel.promotion?.actions?.firstOrNull() ?: return
        PromotionsBottomSheet(actions, this).show(childFragmentManager, "promotions")
    }

    companion object

    object TrueProvider : () -> Any? {
        override fun invoke(): Any? {
            return true
        }
    }

    class OptionPriceComposable(
        private val dto: ProductOptionDto,
        private val fragment: ProductCardFragment,
    ) {
        @Composable
        fun invoke() {
            // A null monthly payment shows as an empty string. Otherwise 12345.678 formats as "12
            // 345,68" and 1500.0 as "1 500", with no trailing zeros.
            val paymentPerMonthAsString = if (dto.paymentPerMonth == null) "" else {
                // The separators are set by hand, so the output does not depend on the device
                // locale.
                val symbols = DecimalFormatSymbols(Locale.ENGLISH)
                symbols.decimalSeparator = ','
                symbols.groupingSeparator = ' '
                DecimalFormat("###,###.##", symbols).format(dto.paymentPerMonth)
            }

            InstallmentButton(
                buttonData = ButtonData(active = dto.active, text = paymentPerMonthAsString),
                onButtonClicked = OpenInstallmentPopupAction(dto, fragment),
            )
        }
    }

    // A registry that saves and restores nothing
    private class EmptyArguments : SaveableStateRegistry {
        /**
         * Rejecting every value means no state is ever kept here.
         */
        override fun canBeSaved(value: Any): Boolean {
            return false
        }

        override fun performSave(): Map<String, List<Any?>> {
            return emptyMap()
        }

        /**
         * Providers are never stored, so unregistering has nothing to remove.
         */
        override fun registerProvider(key: String, valueProvider: () -> Any?): SaveableStateRegistry.Entry {
            return NoOpEditor()
        }

        /**
         * Lookups always find nothing, so callers start from their initial values.
         */
        override fun consumeRestored(key: String): Any? {
            return null
        }

        class NoOpEditor : SaveableStateRegistry.Entry {
            override fun unregister() = Unit
        }
    }
}
