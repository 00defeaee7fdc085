package app.reviews.ui2

import androidx.fragment.app.FragmentManager
import app.auth.bridge.TripleStringAction
import app.installment.analytics.AnalyticsEvents
import app.resources.ResourceStrings
import installment.popup.PromoInstallmentPopupFragment
import installments.PaymentOptionsRouter
import links.LinkOpener
import ui.paymentoptions.InstallmentsClickCallback
import uz.uzum.app.R

class ReviewsSheetLauncher(
    private val scopeId: String,
    private val fragmentManager: FragmentManager,
    private val linkOpener: LinkOpener,
    private val router: TripleStringAction,
    private val resources: ResourceStrings
) : PaymentOptionsRouter{

    override fun showReviewsSheet(skuId: Long, show: List<Photo>, showIndex: Int, cb: InstallmentsClickCallback) {
        // showIndex becomes the popup's starting offset. The title handler ignores the title it is
        // given and always passes the installment string and the landing-page type. The fourth
        // handler does nothing.
        PromoInstallmentPopupFragment.show(
            show,
            skuId,
            scopeId,
            fragmentManager,
            { cb.invoke() },
            { link, title -> router.invoke( link, resources.getString(R.string.installment_uzum) ,
                AnalyticsEvents.PageType2.InstallmentLandingPage.value) },
            { link -> linkOpener.open(link, skipInAppBrowser = false) },
            { },
            offset = showIndex
        )
    }
}
