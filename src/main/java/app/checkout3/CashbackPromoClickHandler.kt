/*
 * Logs a button click on the cashback promo widget, then opens a web view screen through the
 * navigation activity's router.
 */
package app.checkout3

import app.fragments.Screens
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import ru.mivevik.feature.change.language.data.model.AppLanguage
import uz.uzum.app.R

internal class CashbackPromoClickHandler(
    val fragment: CheckoutFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.checkoutLogger.logger.logCheckoutEvent(
            EventTypes.BUTTON_CLICKED,
            CheckoutWidgetName.CASHBACK_PROMO,
        )
        // The language is read once, at tap time. Russian picks the ru-locale page, and every
        // other language value gets the uz-locale page.
        fragment.getNavigationActivity().router.forward(
            Screens.webViewScreen(
                if (fragment.viewModel.languageState.value is AppLanguage.Russian) {
                    "https://shop.example/promo/cashback?locale=ru"
                } else {
                    "https://shop.example/promo/cashback?locale=uz"
                },
                fragment.getString(R.string.uzum_bank),
                null,
            ),
            true,
        )
    }
}
