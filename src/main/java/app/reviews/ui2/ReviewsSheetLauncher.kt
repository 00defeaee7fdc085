package app.reviews.ui2

import androidx.fragment.app.FragmentManager
import app.auth.bridge.TripleStringAction
import app.installment.analytics.AnalyticsEvents
import app.resources.ResourceStrings
import installment.popup.PromoInstallmentPopupFragment
import ui.paymentoptions.contract.PaymentOptionsRouter
import webopener.WebOpener as LinkOpener
import ui.paymentoptions.InstallmentsClickCallback
import uz.uzum.app.R

class ReviewsSheetLauncher(
    private val scopeId: String,
    private val fragmentManager: FragmentManager,
    private val linkOpener: LinkOpener,
    private val router: TripleStringAction,
    private val resources: ResourceStrings
) : PaymentOptionsRouter{

    override fun openInstallments(skuId: Int, productId: List<Long>, categoryId: Int, onOpen: InstallmentsClickCallback) {
        // categoryId becomes the popup's product id. The title handler ignores the title it is
        // given and always passes the installment string and the landing-page type. The fourth
        // handler does nothing.
        PromoInstallmentPopupFragment.show(
            productId,
            skuId.toLong(),
            scopeId,
            fragmentManager,
            { onOpen.invoke() },
            { link, title -> router.invoke( link, resources.getString(R.string.installment_uzum) ,
                AnalyticsEvents.PageType2.InstallmentLandingPage.value) },
            { link -> linkOpener.open(link, replace = false) },
            { },
            productId = categoryId
        )
    }
}
