/*
 * Routes a click to one of many screen actions, using the integer kind given at construction to
 * decide which type the target object is cast to and what happens to it. Most branches move
 * through a router (navigate or exit), open an activity, dialog or share sheet, or call a callback
 * or view-model method held by the target. Two branches read and update a lastClickTime field on
 * their fragment to ignore repeated taps, so that timestamp is shared between this listener and
 * that fragment. The kind and the target must match, because each cast is unchecked and fails only
 * when the click happens.
 */
package app.ui.listeners

import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.address.ui.SelectAddressFragment
import app.catalog.CategoryFragment
import app.catalog.DialogClickListener
import app.catalog.DialogDismissListener
import app.chat.details.AddPromocodeFragment
import app.chat.details.ChatDetailsFragment
import app.chat.details.ProductDescriptionFragment
import checkout.CheckoutFragment
import app.checkout3.PayButtonProgressConfig as PayWithUzcardProgressConfig
import app.checkout.PromotionsBottomSheet
import favorites.FavoritesFragment
import filter.view.FilterTextDetailView
import filters.ui.FiltersFragment
import app.filters.SortScreen
import filters.ui.createFiltersRoute
import app.fragments.SearchSuggestScreen
import app.fragments.SupportChatScreen
import app.info.InfoFragment
import app.base2.NavigationActivity as CiceroneActivity
import app.navigation4.FragmentScreen as RouteScreen
import app.notification.settings2.NotificationSettingOptionsFragment
import app.orders.OrdersFragment
import paymentresult.PaymentResultBottomSheet
import app.promo.PromoParameters
import app.sheet.ContactsSheet
import app.shop.ui.ShopFragment
import app.ui.webview.WebViewFragment
import auth2.AuthFragment
import authevents.AuthEvent
import com.github.razir.progressbutton.showProgress
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.ProductListType
import com.caltetix.android.ui.notifications.NotificationsActivity
import kotlinx.coroutines.launch
import mainpage.recycler.RecyclerItemHolder
import data.payment.PaymentMethod
import ru.mivevik.ui.cart.presentation.custom.BoughtWithBlock
import uz.uzum.app.R

// The kind selects which click handler runs for the target.
class ClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any
) :
    View.OnClickListener {
    /**
     * The clicked view v is never read; the result depends only on kind and target. A target of
     * the wrong type for its kind throws ClassCastException here, not at construction.
     */
    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                val fragment = target as AddPromocodeFragment
                // Taps within 2000 ms of the last accepted one are dropped. For example, if the
                // last accepted tap was at 10,000 ms, a tap at 11,500 gives 1,500 and is ignored,
                // while a tap at 12,001 passes. The timestamp is updated before the text check, so
                // a tap on an empty field still starts a new window.
                if (SystemClock.elapsedRealtime() - fragment.lastClickTime > 2000L) {
                    fragment.lastClickTime = SystemClock.elapsedRealtime()
                    val text = fragment.binding.promocode.text?.toString()
                    if (!text.isNullOrEmpty()) {
                        // The call runs in the fragment's lifecycleScope, so it is cancelled if
                        // that lifecycle is destroyed before it finishes.
                        fragment.lifecycleScope.launch { fragment.applyPromocode() }
                    }
                }
            }
            3 -> {
                val fragment = target as ChatDetailsFragment
                // The chat flag decides the path: an available chat opens the support chat screen,
                // otherwise the ContactsSheet path runs.
                if (fragment.isChatAvailable) {
                    val router = fragment.ciceroneActivity.router
                    router.navigateTo(RouteScreen("chat_with_support", SupportChatScreen.instance), true)
                } else {
                    // The sheet is built with the flags false and true and tagged
                    // "ContactsBottomSheet".
                    ContactsSheet.newInstance(false, true).O0(fragment.O(), "ContactsBottomSheet")
                }
            }
            4 -> (target as ProductDescriptionFragment).getNavigationActivity().router.exit()
            5 -> {
                val fragment: Fragment = target as NotificationSettingOptionsFragment
                // NotificationsActivity is started from the fragment's host activity; the ?. call
                // means no activity is started if the fragment has none.
                val intent = Intent(fragment.activity, NotificationsActivity::class.java)
                fragment.activity?.startActivity(intent)
            }
            6 -> {
                val fragment = target as CategoryFragment
                val router = fragment.ciceroneActivity.router
                val query = fragment.query
                // The current category query is carried into the search suggestion screen together
                // with the "SEARCH" source.
                router.navigateTo(RouteScreen("search_suggests", SearchSuggestScreen(query, "SEARCH", null)), true)
            }
            7 -> {
                val activity = target as NotificationsActivity
                // Builds a cancellable confirmation dialog whose Remove button goes to
                // DialogClickListener with kind 1 and whose Cancel button goes to
                // DialogDismissListener with kind 1.
                val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                builder.setMessage(activity.resources.getString(R.string.do_you_want_to_delete_all_notifications))
                builder.setCancelable(true)
                builder.setPositiveButton(
                    activity.resources.getString(R.string.remove),
                    DialogClickListener(1, activity)
                )
                builder.setNegativeButton(activity.resources.getString(R.string.cancel), DialogDismissListener(1))
                val dialog: Dialog = builder.create()
                // create() must run before the window is read. The window is then widened to full
                // width, with its height fitted to the content, before show().
                val window = dialog.window!!
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.show()
            }
            8 -> {
                val fragment = target as CheckoutFragment
                val button = fragment.binding.payByUzcard
                // The button is disabled and switched to a progress state before payment begins,
                // so repeated taps on it are not delivered while onPayClick runs.
                button.isEnabled = false
                button.showProgress(PayWithUzcardProgressConfig(fragment))
                val checkoutLog = fragment.analyticsViewModel
                // The post-paid ban flag is read at the moment of the click and sent with the
                // click event.
                val checkoutFlag: Boolean = fragment.viewModel.isPostPaidBanned.value
                checkoutLog.logger.logCheckoutClickEvent(
                    EventTypes.BUTTON_CLICKED,
                    CheckoutWidgetName.BEGIN_PAYMENT_UZCARD,
                    checkoutFlag
                )
                fragment.onPayClick(PaymentMethod.UZCARD)
            }
            9 -> {
                val fragment = target as OrdersFragment
                // If the cart-to-orders flag is set, it is cleared and "to_cart" is set in a
                // single apply(), before the router exits.
                if (fragment.getSharedPreferences().getBoolean("from_cart_to_orders", false)) {
                    fragment.getSharedPreferences().edit().putBoolean("from_cart_to_orders", false).putBoolean("to_cart", true)
                        .apply()
                }
                fragment.router.exit()
            }
            // If the sheet has no dialog, nothing happens.
            10 -> (target as PromotionsBottomSheet).dialog?.dismiss()
            11 -> (target as ContactsSheet).Q0()
            12 -> {
                val fragment = target as FiltersFragment
                val router = fragment.router
                val selectedSort = fragment.selectedSort
                // The sort screen opens with the sort that is currently selected.
                router.navigateTo(RouteScreen("sort", SortScreen(selectedSort)), false)
            }
            13 -> (target as FilterTextDetailView).binding.checkBox.toggle()
            14 -> (target as RecyclerItemHolder).onItemClicked.invoke()
            15 -> (target as PaymentResultBottomSheet).listener?.finish()
            16 -> {
                val promoParameters = target as PromoParameters
                promoParameters.onClick.invoke()
            }
            17 -> {
                val fragment: Fragment = target as InfoFragment
                (fragment.activity as CiceroneActivity).router.exit()
            }
            18 -> (target as BoughtWithBlock).hideBlock()
            19 -> (target as FavoritesFragment).router.exit()
            // Closing keeps the address as it was (the view model's NoChangeAction).
            20 -> (target as SelectAddressFragment).viewModel.chooseDeliveryPointClick()
            21 -> {
                val fragment = target as ShopFragment
                val router = fragment.router
                // The filters route is scoped to the host activity's scopeId and built for a SHOP
                // list limited to this shop's id.
                val scopeId = fragment.ciceroneActivity.scopeId
                // The shop page has no category of its own.
                val categoryId: Long? = null
                val listType = ProductListType.SHOP.value
                val shopId = fragment.shopId
                router.navigateTo(
                    createFiltersRoute(scopeId, listType, shopId = shopId, categoryId = categoryId),
                    false
                )
            }
            22 -> {
                val fragment = target as WebViewFragment
                // Same debounce pattern as kind 2 but with a 1000 ms window: with the last share
                // at 5,000 ms, a tap at 5,800 is ignored and one at 6,001 opens the chooser.
                if (SystemClock.elapsedRealtime() - fragment.lastClickTime > 1000L) {
                    fragment.lastClickTime = SystemClock.elapsedRealtime()
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "text/plain"
                    intent.putExtra(
                        "android.intent.extra.TEXT",
                        fragment.requireArguments().getString("title") + "\n" +
                            fragment.requireArguments().getString("url")
                    )
                    fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share_with)))
                }
            }
            else -> {
                // Catches every kind not listed above, for example 0, 1 or 23. The CLOSED event is
                // emitted before close() is called.
                val fragment = target as AuthFragment
                fragment.viewModel.authEvents.tryEmit(AuthEvent.CLOSED)
                fragment.close()
            }
        }
    }

}
