/*
 * Shows a payment page in a full-height bottom-sheet WebView and reports the outcome to the parent
 * fragment, which must implement CheckoutPaymentListener. newInstance stores the address and a
 * type in the arguments Bundle through two property delegates, and onViewCreated sets up the
 * WebView and loads the address. Results come from two places: the page posts a JSON status
 * through JsBridge, and PaymentWebViewClient watches for fixed success and failure addresses. Each
 * path hands a notifier to sendResult. The success paths also dismiss the sheet, while the failure
 * and cancel paths leave it open.
 */
package app.payment.checkout

import android.app.Dialog
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import keys.BundleKeyComputer
import logging.Logger
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonParser
import media.listener.LogUtils
import ru.mivevik.feature.payment.methods.databinding.FragmentUzumCheckoutPaymentWebViewBinding
import uz.uzum.app.R
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PaymentWebViewFragment : BottomSheetDialogFragment() {
    private val binding by viewBinding(FragmentUzumCheckoutPaymentWebViewBinding::bind)

    /**
     * Kept in the arguments Bundle so it survives recreation; reading it before newInstance sets
     * it throws IllegalStateException.
     */
    private var url: String by UrlArgument()
    private var type: String? by TypeArgument()

    /**
     * The page reaches this as amazing_event.postMessage(json), where json is a string holding a
     * JSON object.
     */
    class JsBridge(private val onMessageReceived: (String) -> Unit) {
        @JavascriptInterface
        fun postMessage(value: String) {
            val status = try {
                // For {"status":"SUCCESS"} this gives "SUCCESS"; a numeric status 1 gives "1", and
                // a JSON null status throws and is logged.
                JsonParser.parseString(value).asJsonObject["status"].asString
            } catch (e: RuntimeException) {
                // An empty string, a JSON array or an object without "status" is only logged.
                LogUtils.error("postMessage $value", e, Logger)
                return
            }

            Logger.log("postMessage $status")
            // WebView calls JavascriptInterface methods off the main thread, so the callback,
            // which reads the WebView's url and touches fragments, is posted to the main thread.
            Handler(Looper.getMainLooper()).post { onMessageReceived(status) }
        }
    }

    init {
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_DialogWhenLarge)
    }

    companion object {
        fun newInstance(
            url: String,
            type: String?
        ) = PaymentWebViewFragment().apply {
            this.url = url
            this.type = type
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }

    /**
     * Runs action with the parent fragment as receiver; the notifier objects fit because a
     * (CheckoutPaymentListener) -> Unit passes where a function with that receiver is expected.
     */
    fun sendResult(action: CheckoutPaymentListener.() -> Unit) {
        try {
            // With no parent fragment, or one not implementing CheckoutPaymentListener, the cast
            // throws before action runs and the result is only logged; exceptions thrown inside
            // action, dismiss included, are caught the same way.
            action(parentFragment as CheckoutPaymentListener)
        } catch (ex: Exception) {
            LogUtils.error("Parent activity doesn't implements PaymentWebViewListener", ex, Logger)
        }
    }

    object CancelNotifier : (CheckoutPaymentListener) -> Unit {
        override fun invoke(listener: CheckoutPaymentListener) {
            listener.onPaymentFailed()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_uzum_checkout_payment_web_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only type "uzcard" gets the close button shown and wired to CancelNotifier here; null or
        // any other type leaves it as the layout sets it.
        if (type == "uzcard") {
            binding.closeButton.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    sendResult(CancelNotifier)
                }
            }
        }

        binding.webView.apply {
            // The client reports the fixed success and failure addresses and returns false in
            // every case, so the WebView still loads each page itself.
            webViewClient = PaymentWebViewClient(this@PaymentWebViewFragment)
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                allowContentAccess = true
                mediaPlaybackRequiresUserGesture = true
            }
            // The payment page reports its status through this bridge; a page of another host
            // that the web view has gone on to reports nothing
            addJavascriptInterface(JsBridge(onMessageReceived = bridge@{ status ->
                if (Uri.parse(this@apply.url ?: "").host != Uri.parse(this@PaymentWebViewFragment.url).host) return@bridge
                // Only the exact, case-sensitive "SUCCESS" dismisses the sheet; any other status,
                // such as "success" or "FAILED", goes to onPaymentFailed and leaves the sheet
                // open.
                if (status == "SUCCESS") {
                    // DismissAfterSuccess ignores its listener argument and goes through
                    // sendResult again with SuccessNotifier before dismissing.
                    sendResult(DismissAfterSuccess(this@PaymentWebViewFragment))
                } else {
                    sendResult(ErrorNotifier)
                }
            }), "amazing_event")
        }
        // Loaded after the client and bridge are set, since a JavaScript interface appears only in
        // pages loaded after it is added.
        binding.webView.loadUrl(url)
    }

    /**
     * Keeps a non-null String argument under a BundleKeyComputer key made from this class name and
     * the property name.
     */
    private class UrlArgument : ReadWriteProperty<Any?, String> {

        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>
        ): String {
            val key = BundleKeyComputer.compute(PaymentWebViewFragment::class.java.name, property.name)
            // An AppCompatActivity is read through its intent extras and a Fragment through its
            // arguments; a missing key or null value throws IllegalStateException naming the key.
            return when (thisRef) {
                is AppCompatActivity -> thisRef.intent.extras?.get(key)
                    ?: throw IllegalStateException(key)

                is Fragment -> thisRef.arguments?.get(key) ?: throw IllegalStateException(key)
                else -> throw NotImplementedError("No implementation for type [${PaymentWebViewFragment::class.java.canonicalName}].")
            } as String
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: String
        ) {
            val key = BundleKeyComputer.compute(PaymentWebViewFragment::class.java.name, property.name)
            (thisRef as Fragment).run {
                (arguments ?: Bundle().also { arguments = it }).apply {
                    // The arguments Bundle is created on first write, so both properties share it;
                    // value is a String here, so the String branch is taken, and a non-Fragment
                    // holder fails the cast.
                    when (val argument: Any? = value) {
                        is String -> putString(key, argument)
                        is Int -> putInt(key, argument)
                        is Short -> putShort(key, argument)
                        is Long -> putLong(key, argument)
                        is Byte -> putByte(key, argument)
                        is ByteArray -> putByteArray(key, argument)
                        is Char -> putChar(key, argument)
                        is CharArray -> putCharArray(key, argument)
                        is CharSequence -> putCharSequence(key, argument)
                        is Float -> putFloat(key, argument)
                        is Bundle -> putBundle(key, argument)
                        is Binder -> putBinder(key, argument)
                        is Parcelable -> putParcelable(key, argument)
                        is Serializable -> putSerializable(key, argument)
                        else -> throw IllegalStateException("Type [$argument] of property: [${property.name}] is not supported.")
                    }
                }
            }
        }
    }

    private class TypeArgument : ReadWriteProperty<Any?, String?> {

        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>
        ): String? {
            val key = BundleKeyComputer.compute(PaymentWebViewFragment::class.java.name, property.name)
            // For a Fragment, containsKey tells a stored null, returned as null, from a missing
            // key, which throws; the activity branch throws on a null extra too.
            return when (thisRef) {
                is AppCompatActivity -> thisRef.intent.extras?.get(key)
                    ?: throw IllegalStateException(key)

                is Fragment -> if (thisRef.arguments?.containsKey(key) == true) thisRef.arguments?.get(key) else throw IllegalStateException(key)
                else -> throw NotImplementedError("No implementation for type [${PaymentWebViewFragment::class.java.canonicalName}].")
            } as String?
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: String?
        ) {
            val key = BundleKeyComputer.compute(PaymentWebViewFragment::class.java.name, property.name)
            (thisRef as Fragment).run {
                (arguments ?: Bundle().also { arguments = it }).apply {
                    when (val argument: Any? = value) {
                        // Writes the null under the key so that containsKey later finds the
                        // property set.
                        null -> putString(key, null)
                        is String -> putString(key, argument)
                        is Int -> putInt(key, argument)
                        is Short -> putShort(key, argument)
                        is Long -> putLong(key, argument)
                        is Byte -> putByte(key, argument)
                        is ByteArray -> putByteArray(key, argument)
                        is Char -> putChar(key, argument)
                        is CharArray -> putCharArray(key, argument)
                        is CharSequence -> putCharSequence(key, argument)
                        is Float -> putFloat(key, argument)
                        is Bundle -> putBundle(key, argument)
                        is Binder -> putBinder(key, argument)
                        is Parcelable -> putParcelable(key, argument)
                        is Serializable -> putSerializable(key, argument)
                        else -> throw IllegalStateException("Type [$argument] of property: [${property.name}] is not supported.")
                    }
                }
            }
        }
    }
}
