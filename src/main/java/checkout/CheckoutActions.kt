package checkout

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.checkout3.GoBackClickLogger
import events.sendWithSetup

/** The action bar's back arrow: logged as the go-back click, then the checkout closes. */
class BackClickHandler(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() {
        fragment.analyticsViewModel.stateHolder.sendWithSetup(GoBackClickLogger)
        fragment.getNavigationActivity().router.exit()
    }
}

/** The keyboard's done key in the promo field checks the typed code at once. */
class PromoEditorActionListener(private val fragment: CheckoutFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.applyPromocode()
        }
        return false
    }
}

/**
 * The promo field's debounced text (PromocodeWatcher calls it on its timer thread, so the work is
 * posted to the view): a cleared field drops the applied promo, any other text is checked.
 */
class PromoTextChangedCallback(private val fragment: CheckoutFragment) : (String) -> Unit {
    override fun invoke(query: String) {
        fragment.view?.post {
            if (query.isBlank()) {
                fragment.promoChecker.currentPromo = "no_promo"
                fragment.promoChecker.discount = 0.0
                fragment.promoChecker.hasError = false
                fragment.onPromocodeApplied(0.0, null)
            } else {
                fragment.applyPromocode()
            }
        }
    }
}

/** The sign-in button of the checkout's login block. */
class LoginButtonAction(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() = fragment.openLogin()
}

/** The pickup card: selects pickup delivery (and may open the map of points). */
class ManualDeliveryClickHandler(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() = fragment.onDeliveryPointTypeClick()
}
