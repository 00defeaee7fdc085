package orderpayment

import android.app.Dialog
import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.payment.checkout.CheckoutPaymentListener
import app.payment.checkout.PaymentWebViewFragment
import app.payment.webview.CydatoLimitWebViewFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.missingArgument
import arguments.createArguments
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import payment.analytics.PaymentAnalytics
import payment.domain.NasiyaStatusChecker
import java.io.Serializable
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import payment.options.ExternalUrlAction
import payment.options.PaymentIdUrlAction
import payment.options.UrlAction
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Orderda to'lov usulini tanlash uchun komponent
 */
class OrderPaymentFragment : BottomSheetDialogFragment(), CheckoutPaymentListener {

    /**
     * orderId is read through ArgumentDelegate, so the fragment needs its arguments before this is
     * read; an absent key or bundle goes to missingArgument.
     */
    private var orderId: Long by ArgumentDelegate()
    internal val analytics by inject<PaymentAnalytics>()
    internal val cydatoStatusChecker = inject<NasiyaStatusChecker>()
    /**
     * The view model gets orderId as its Koin parameter, so the first access to viewModel also
     * reads the argument.
     */
    internal val viewModel by viewModel<OrderPaymentViewModel> { parametersOf(orderId) }

    /**
     * The flag the orders list's pay action passed; the payment methods are loaded with it, so
     * with it set only the installment method is offered.
     */
    internal var refreshFlag: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { refreshFlag = it.getBoolean(KEY_REFRESH_FLAG, refreshFlag) }
        viewModel.updatePaymentMethods(refreshFlag)
        // A failed load of the order or its methods shows an error alert.
        lifecycleScope.launch { observeErrorCoroutine(this@OrderPaymentFragment) }
        // A payment that continues on the web opens its page; a page the back end says is already
        // paid opens nothing. The installment's confirmation page checks its status when it finishes or closes.
        lifecycleScope.launch {
            viewModel.paymentState.filterIsInstance<OrderPaymentViewModel.PaymentState.ToBeContinuedWithWebView>().collect { state ->
                val action = state.paymentWithWebView
                if (action is UrlAction && !action.isPaid) {
                    PaymentWebViewFragment.newInstance(action.url, "uzum_checkout")
                        .show(childFragmentManager, null)
                } else if (action is ExternalUrlAction && !action.isPaid) {
                    PaymentWebViewFragment.newInstance(action.url, "uzcard").show(childFragmentManager, null)
                } else if (action is PaymentIdUrlAction) {
                    CydatoLimitWebViewFragment.show2(
                        childFragmentManager, action.url, CydatoLimitWebViewFragment.Launcher.PageType2.Confirmation,
                        onFinished = CydatoCheckHandler(this@OrderPaymentFragment, action),
                        onClosed = CydatoCheckAction(this@OrderPaymentFragment, action)
                    )
                }
            }
        }
    }

    /** Opens the sheet fully once it is shown. */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener(DialogOnShowListener(this, 0)) }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_REFRESH_FLAG, refreshFlag)
    }

    /** The payment method sheet. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { PaymentContentComposable(this@OrderPaymentFragment)() } }

    /** The sheet's close button. */
    internal fun retry() = dismiss()

    /** The order is paid: the sheet closes. */
    override fun onPaymentSuccess() = dismiss()

    /** The payment page failed or was closed: the order's methods are loaded again. */
    override fun onPaymentFailed() = reopenPayment()

    /** Offers the order's payment methods again. */
    internal fun reopenPayment() = viewModel.updatePaymentMethods(refreshFlag)

    companion object {
        private const val TAG = "order_payment"
        private const val KEY_REFRESH_FLAG = "refresh_flag"

        /**
         * Adds the payment component of [orderId] under [fragmentManager]. [paymentFlag] is the
         * flag the orders list's pay action passed; it becomes [refreshFlag].
         */
        fun show(orderId: Long, fragmentManager: FragmentManager, paymentFlag: Boolean) {
            val fragment = OrderPaymentFragment()
            fragment.orderId = orderId
            fragment.refreshFlag = paymentFlag
            fragmentManager.beginTransaction().add(fragment, TAG).commit()
        }
    }

    /**
     * Reads the value from the fragment arguments or the activity extras and
     * writes it into the fragment arguments, keyed by class name and property name.
     */
    class ArgumentDelegate : ReadWriteProperty<Any, Any> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Long {
            // For example, "orderpayment.OrderPaymentFragment" + "orderId" gives
            // "orderpayment.OrderPaymentFragmentorderId"; setValue builds the same key.
            val key = OrderPaymentFragment::class.java.name + property.name
            // A fragment reads its arguments and an activity its intent extras; any other owner
            // type throws NotImplementedError.
            val value = when (thisRef) {
                is Fragment -> thisRef.arguments?.get(key) ?: missingArgument(key)
                is AppCompatActivity -> thisRef.intent.extras?.get(key) ?: missingArgument(key)
                else -> throw NotImplementedError(
                    "No implementation for type [" + OrderPaymentFragment::class.java.canonicalName + "]."
                )
            }
            // The stored value must be a Long, or this cast throws ClassCastException.
            return value as Long
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Any) {
            val key = OrderPaymentFragment::class.java.name + property.name
            // Only fragments can be written to; any other owner fails this cast.
            val fragment = thisRef as Fragment
            // Falls back to createArguments when the fragment has no arguments bundle yet.
            val arguments = fragment.arguments ?: createArguments(fragment)
            // Order matters: String and the number types are Serializable, and Bundle is
            // Parcelable, so they must match before those branches. Values that match no branch
            // throw IllegalStateException.
            when (value) {
                is String -> arguments.putString(key, value)
                is Int -> arguments.putInt(key, value)
                is Short -> arguments.putShort(key, value)
                is Long -> arguments.putLong(key, value)
                is Byte -> arguments.putByte(key, value)
                is ByteArray -> arguments.putByteArray(key, value)
                is Char -> arguments.putChar(key, value)
                is CharArray -> arguments.putCharArray(key, value)
                is CharSequence -> arguments.putCharSequence(key, value)
                is Float -> arguments.putFloat(key, value)
                is Bundle -> arguments.putBundle(key, value)
                is Binder -> BundleCompat.putBinder(arguments, key, value)
                is Parcelable -> arguments.putParcelable(key, value)
                is Serializable -> arguments.putSerializable(key, value)
                else -> throw IllegalStateException(
                    "Type [" + value + "] of property: [" + property.name + "] is not supported."
                )
            }
        }
    }
}
