/*
 * Handles clicks for a second set of screens in the same way: an action code picks the target's
 * type and what happens. Most branches close or dismiss something or go back through a router.
 * Others start checkout payment, open the add-promo-code or filter-scope screen, reload a payment
 * result or log a search page view. Codes matched by no branch go to the last case, which requires
 * an AboutFragment target. A target of another type throws ClassCastException on tap.
 */
package app.ui.listeners

import about.AboutFragment
import productsheet.ProductTrackingEvent
import adult.AdultCategoryPromptDialog
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.viewModelScope
import mainpage.recycler.TalnoTiaOfferViewHolder
import browser.BrowserFragment
import app.chat.details.AddPromocodeFragmentFactory
import app.chat.details.ChooseProductFromFavoritesFragment
import checkout.CheckoutFragment
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import dialogs.ConfirmDialogFragment
import errors.ErrorFragment
import filters.ui.FiltersFragment
import help.HelpFragment
import kotlinx.coroutines.launch
import mainpage.MainPageFragment
import notice.NoticeSheet
import offers.OffersAdapter
import data.payment.PaymentMethod
import paymentresult.PaymentResultBottomSheet
import popups.Controller
import app.promo.PromoCodesFragment
import app.util2.CoreUtils.setFragmentResult as sendFragmentResult
import app.base2.NavigationActivity as CiceroneActivity
import app.navigation4.FragmentScreen
import ui.search.SearchFragment
import scope.fragment.ScopeFragmentFactory
import app.sheet.CabinetChangeAvatarDialog
import androidx.core.view.doOnAttach as doOnAttached
import androidx.core.view.doOnDetach

class SecondaryActionClickListener(@JvmField val action: Int, @JvmField val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            1 -> {
                // Delegates to Holder's own onClick, passing the target and the clicked view.
                Holder.onClick(target as Holder, view)
            }
            2 -> {
                (target as ConfirmDialogFragment).onCloseClicked()
            }
            3 -> {
                (target as Controller).close()
            }
            4 -> {
                (target as ChooseProductFromFavoritesFragment).apply {
                    // An empty Bundle is posted under the favourites key before the chat view
                    // model exits, so the listener for that key gets a result with no extras.
                    sendFragmentResult(Bundle(0), this, "key_chosen_product_from_favorites_to_chat")
                    chatViewModel.exit()
                }
            }
            5 -> {
                (target as CheckoutFragment).run {
                    val button = binding.payByCheckout
                    // Disabled right away so repeated taps cannot submit twice; the doOnAttached
                    // callback turns it back on once the button is detached and attached again.
                    button.isEnabled = false
                    button.doOnDetach { detached -> detached.doOnAttached { it.isEnabled = true } }

                    val logger = analyticsViewModel
                    // The value of isPostPaidBanned is read once and logged as the event's extra
                    // argument.
                    val uzumCheckoutEnabled = viewModel.isPostPaidBanned.value

                    // The click is logged before onPayClick runs, so it is recorded
                    // whatever validation decides.
                    logger.logger.logCheckoutClickEvent(
                        EventTypes.BUTTON_CLICKED,
                        CheckoutWidgetName.BEGIN_PAYMENT_UZUM_CHECKOUT,
                        uzumCheckoutEnabled,
                    )
                    // Unlike card payment, this branch has no time check; only the disabled button
                    // blocks a second tap.
                    onPayClick(PaymentMethod.UZUMCHECKOUT)
                }
            }
            6 -> {
                (target as PromoCodesFragment).apply {
                    // Ignores taps that come within two seconds of the last one.
                    if (SystemClock.elapsedRealtime() - lastClickTime > 2000) {
                        // The time is stored only when a tap is accepted. For example, taps at
                        // 10000 ms and 12100 ms both navigate, while a tap at 11500 ms is ignored.
                        lastClickTime = SystemClock.elapsedRealtime()
                        val router = getNavigationActivity().router
                        router.navigate(
                            FragmentScreen(ADD_PROMO_CODE_KEY, AddPromocodeFragmentFactory),
                            true,
                        )
                    }
                }
            }
            7 -> {
                (target as CabinetChangeAvatarDialog).dismissAllowingStateLoss()
            }
            8 -> {
                (target as AdultCategoryPromptDialog).apply {
                    // The dialog is dismissed first. Then both the direct listener and the
                    // fragment result under "adultCategoryPromptDialog" get false, so either way
                    // of listening sees the same answer.
                    dismiss()
                    val bundle = Bundle()
                    bundle.putBoolean("result", false)
                    resultListener.onResult(false)
                    sendFragmentResult(bundle, this, "adultCategoryPromptDialog")
                }
            }
            9 -> {
                (target as HelpFragment).router.exit()
            }
            10 -> {
                (target as FiltersFragment).apply {
                    val repository = viewModel.filtersInteractor
                    // The pending category wins over the applied one; if both are null the click
                    // does nothing.
                    val currentCategory = repository.secondaryProvider.getSelectedCategory()
                        ?: repository.getSelectedFilters()
                        ?: return

                    // The scope screen's factory gets this fragment and the chosen category. It is
                    // opened through navigateTo with false as the second argument.
                    router.navigateTo(FragmentScreen(fragmentFactory = ScopeFragmentFactory(this, currentCategory)), false)
                }
            }
            11 -> {
                (target as MainPageFragment).apply {
                    promoAdapterListener.setFavorite()
                }
            }
            12 -> {
                (target as TalnoTiaOfferViewHolder).apply {
                    // With no deal bound the click is a no-op.
                    deal?.link?.let { link ->
                        onTalnoTiaAction(ProductTrackingEvent.AllProductsButtonClicked(link))
                    }
                }
            }
            13 -> {
                (target as OffersAdapter.OfferViewHolder).run {
                    // Passes the model currently bound to this holder, so a recycled holder
                    // reports its latest item.
                    onBanner(model)
                }
            }
            14 -> {
                (target as PaymentResultBottomSheet).run {
                    val resultViewModel = viewModel
                    // The reload runs in viewModelScope. It is cancelled when the view model is
                    // cleared, not when the sheet's view goes away.
                    resultViewModel.viewModelScope.launch {
                        resultViewModel.loadData()
                    }
                }
            }
            // Needs the fragment to be attached to a NavigationActivity. With no activity or
            // another type, the cast throws.
            15 -> {
                (target as ErrorFragment).apply {
                    (activity as CiceroneActivity).router.exit()
                }
            }
            16 -> {
                (target as NoticeSheet).dismiss()
            }
            17 -> {
                (target as BrowserFragment).navigator.close()
            }
            18 -> {
                (target as SearchFragment).apply {
                    val pageTracker = analytics
                    val searchViewModel = viewModel
                    // The page type comes from the list type held by the search view model.
                    val pageType = PageType.getPageType(searchViewModel.productListType).value
                    // filtersEnabled is read at tap time, so the event records the filter state as
                    // of this click.
                    pageTracker.trackRootPage(
                        viewModel.categoryId,
                        pageType,
                        searchQuery,
                        viewModel.filtersEnabled.value,
                    )
                }
            }
            else -> {
                (target as AboutFragment).ciceroneActivity().router.exit()
            }
        }
    }

    companion object {

        /**
         * Key of the FragmentScreen for the add-promo-code screen.
         */
        private const val ADD_PROMO_CODE_KEY = "add_promo_code"
    }
}
