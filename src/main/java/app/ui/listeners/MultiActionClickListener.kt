/*
 * Serves as a single click handler for many unrelated screens. The action code decides both the
 * type the target is cast to and the behaviour that runs. Handlers open the contacts sheet or
 * support chat, start card payment at checkout, toggle video scaling, dismiss sheets after posting
 * results, or navigate back. A code matched by no branch falls to the last case, which treats the
 * target as a subscription activity, so a mismatched pair fails with ClassCastException only when
 * the view is tapped.
 */
package app.ui.listeners

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.media3.ui.AspectRatioFrameLayout
import mainpage.recycler.InlineBannerViewHolder
import androidx.fragment.app.Fragment
import checkout.CheckoutFragment
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName
import com.telsatro.keanalytics.data_classes.EventTypes
import com.caltetix.android.ui.leavefeedback.LeaveFeedbackActivity
import com.caltetix.android.ui.video.VideoActivity
import ixvino.IxviNoFragment
import app.orders.OrdersAdapter
import data.payment.PaymentMethod
import profile.GuestProfileFragment
import app.util2.CoreUtils.setFragmentResult as sendFragmentResult
import app.fragments.Screens
import app.fragments.SupportChatScreen
import ru.mivevik.ui.subscription.ProductSubscriptionActivity
import app.navigation4.FragmentScreen
import app.settings.SwitchRowView
import app.sheet.CartMenuSheet
import app.sheet.ContactsSheet
import sheets.NotifyingSheet
import app.sheet.SheetEventListener
import androidx.core.content.ContextCompat.getDrawable as getDrawableCompat
import uz.uzum.app.R
import androidx.core.view.doOnAttach as doOnAttached
import androidx.core.view.doOnDetach
import app.payment.checkout.PaymentWebViewFragment
import app.ui.webview.WebViewFragment

/**
 * The listener keeps a reference to target for as long as the view keeps the listener.
 */
class MultiActionClickListener(@JvmField val action: Int, @JvmField val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            1 -> {
                // The chat list's contact-us banner (ChatListFragment) passes itself.
                val fragment = target as Fragment
                // Showing the sheet in the fragment's child manager ties its lifecycle to that
                // fragment.
                ContactsSheet.newInstance(false, true)
                    .show(fragment.childFragmentManager, "ContactsBottomSheet")
            }
            2 -> {
                (target as GuestProfileFragment).run {
                    ciceroneActivity().router.navigate(Screens.notSignedScreen(), true)
                }
            }
            3 -> {
                (target as LeaveFeedbackActivity).run {
                    // The flag picks in-app support chat over the contacts sheet, which opens with
                    // the same arguments and tag as action 1.
                    if (supportChatEnabled) {
                        router.navigate(
                            FragmentScreen(SUPPORT_KEY, SupportChatScreen.instance),
                            true,
                        )
                    } else {
                        ContactsSheet.newInstance(false, true)
                            .show(supportFragmentManager, "ContactsBottomSheet")
                    }
                }
            }
            4 -> {
                (target as CheckoutFragment).run {
                    // Ignores taps that come within two seconds of the last recorded click.
                    if (SystemClock.elapsedRealtime() - saveTimer > 2000) {
                        // The button is disabled against repeat taps and comes back on only after
                        // it is detached and then attached again.
                        val button = binding.payByCard
                        button.isEnabled = false
                        button.doOnDetach { detached -> detached.doOnAttached { it.isEnabled = true } }

                        // The copy keeps every other state field and only zeroes appliedAmount.
                        // setState runs before onPayClick is called.
                        val state = viewModel.currentState.copy(appliedAmount = 0.0)
                        viewModel.setState { state }

                        // The click is logged before onPayClick, so it is recorded whatever the
                        // payment step does.
                        analyticsViewModel.logger.logCheckoutClickEvent(
                            EventTypes.BUTTON_CLICKED,
                            CheckoutWidgetName.BEGIN_PAYMENT_CARD,
                        )

                        onPayClick(PaymentMethod.CARD)
                    }
                }
            }
            // Forwarding to payButton makes this view share that button's click handler.
            5 -> {
                (target as OrdersAdapter.OrderViewHolder).payButton.performClick()
            }
            6 -> {
                (target as VideoActivity).apply {
                    // Each tap flips the mode. If fillScreen is true, the video switches to FIT
                    // and the fill icon shows. Otherwise it switches to ZOOM and the fit icon
                    // shows. The icon therefore shows the mode the next tap selects.
                    if (fillScreen) {
                        videoView.resizeMode =
                            AspectRatioFrameLayout.RESIZE_MODE_FIT
                        resize.setImageDrawable(
                            getDrawableCompat(this, R.drawable.ic_icon_fill_video_20_line),
                        )
                        fillScreen = false
                    } else {
                        videoView.resizeMode =
                            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                        resize.setImageDrawable(
                            getDrawableCompat(this, R.drawable.ic_icon_fit_video_20_line),
                        )
                        fillScreen = true
                    }
                }
            }
            7 -> {
                (target as NotifyingSheet).apply {
                    (parentFragment as? SheetEventListener)?.onDismissed()
                    dismiss()
                }
            }
            8 -> {
                (target as CartMenuSheet).apply {
                    // The "FAVORITES" action is posted under "MenuBottomSheetDialog" before the
                    // sheet closes, so the listener for that key receives it.
                    val bundle = Bundle()
                    bundle.putString("ACTION", "FAVORITES")
                    sendFragmentResult(bundle, this, "MenuBottomSheetDialog")
                    dismiss()
                }
            }
            9 -> {
                (target as IxviNoFragment).apply {
                    dismiss()
                }
            }
            10 -> {
                (target as InlineBannerViewHolder).run {
                    // The holder's own banner tap opens the banner's target.
                    binding.imageView.performClick()
                }
            }
            11 -> {
                (target as PaymentWebViewFragment).apply {
                    // The cancel result is sent before dismissing, while the fragment is still
                    // attached.
                    sendResult(PaymentWebViewFragment.CancelNotifier)
                    dismiss()
                }
            }
            12 -> {
                (target as SwitchRowView).binding.filterSwitch.toggle()
            }
            13 -> {
                (target as WebViewFragment).getNavigationActivity().router.exit()
            }
            else -> {
                (target as ProductSubscriptionActivity).onBackPressed()
            }
        }
    }

    companion object {

        /**
         * Key of the FragmentScreen that wraps the support chat screen.
         */
        private const val SUPPORT_KEY = "chat_with_support"
    }
}
