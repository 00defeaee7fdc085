package paymentresult

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.throwMissingArgument
import fragments.createArguments
import keys.BundleKeyComputer
import kotlin.reflect.KProperty
import orderresult.ui.OrderResultInfoList
import ru.mivevik.feature.payment.result.databinding.FragmentPaymentResultBinding
import uz.uzum.app.R
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.launch

/**
 * The host activity or parent fragment must implement PaymentResultListener. The three factory
 * values are kept in the fragment arguments, so they outlive recreation.
 */
class PaymentResultBottomSheet : BottomSheetDialogFragment() {

    companion object {
        val TAG: String = PaymentResultBottomSheet::class.java.name

        /**
         * The setters write each value into the arguments bundle through the delegates. The
         * getters throw for any key that was never written, so create instances through this
         * factory.
         */
        fun newInstance(
            orderId: Long,
            closeDialogBySubmitClicked: Boolean = false,
            openedFromOrdersScreen: Boolean = false,
        ) = PaymentResultBottomSheet().apply {
            this.orderId = orderId
            this.closeDialogBySubmitClicked = closeDialogBySubmitClicked
            this.openedFromOrdersScreen = openedFromOrdersScreen
        }
    }

    /**
     * Renaming a delegated property changes the name passed to BundleKeyComputer, so arguments
     * stored under the old name may no longer be found.
     */
    internal var orderId: Long by OrderIdBundleDelegate()
    private var closeDialogBySubmitClicked: Boolean by CloseDialogBundleDelegate()

    private var openedFromOrdersScreen: Boolean by OpenedFromOrdersBundleDelegate()

    private val binding: FragmentPaymentResultBinding by viewBinding()

    /**
     * This is lazy so the callback is built only when BottomSheetShowListener first shows the
     * dialog, not when the fragment is constructed.
     */
    private val bottomSheetCallbackLazy = lazy { PaymentResultSheetCallback(this) }

    /**
     * The parameters are read from the arguments on first access, which is onScreenCreated in
     * onCreate. The arguments must be set by then.
     */
    internal val viewModel: PaymentResultViewModel by viewModel {
        parametersOf(
            orderId,
            closeDialogBySubmitClicked
        )
    }

    /**
     * onAttach either assigns this or throws, so later code can read it without an initialization
     * check.
     */
    private lateinit var listener: PaymentResultListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener(BottomSheetShowListener(bottomSheetCallbackLazy))
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_payment_result, container, false).apply {
        findViewById<ComposeView>(R.id.main_content).setContent {
            OrderResultInfoList(viewModel.blocks)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            submitButton.setOnClickListener { viewModel.onSubmitButtonClicked() }
            dismissButton.setOnClickListener { viewModel.onDismissButtonClicked() }
        }

        // The coroutine lives in the fragment's lifecycleScope. observeEvents receives the view's
        // lifecycle owner separately.
        lifecycleScope.launch {
            viewModel.observeEvents(viewLifecycleOwner)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including after recreation, even when the ViewModel
        // instance is retained.
        viewModel.onScreenCreated()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The checks run in this order, so a parent fragment that implements the listener wins
        // over the activity. If neither does, check throws IllegalStateException and attaching
        // fails.
        if (context is PaymentResultListener)
            listener = context
        val parentFragment = parentFragment
        if (parentFragment is PaymentResultListener)
            listener = parentFragment
        check(::listener.isInitialized) { "Fragment should be attached to parent that implements PaymentResultListener" }
    }
}

/**
 * The value is read from fragment arguments or from activity intent extras, and any other owner
 * throws NotImplementedError. A missing key goes to throwMissingArgument.
 */
private class CloseDialogBundleDelegate {
    operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        val key = BundleKeyComputer.compute(
            containingClassName = PaymentResultBottomSheet::class.java.name,
            propertyName = property.name
        )
        val value = when (thisRef) {
            is Fragment -> thisRef.arguments?.get(key)
            is AppCompatActivity -> thisRef.intent.extras?.get(key)
            else -> throw NotImplementedError("No implementation for type [${PaymentResultBottomSheet::class.java.canonicalName}].")
        }
        // setValue has no Boolean branch. java.lang.Boolean is Serializable, so it is stored with
        // putSerializable and read back here.
        return (value ?: throwMissingArgument(key)) as Boolean
    }

    operator fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: Any
    ) {
        val key = BundleKeyComputer.compute(
            containingClassName = PaymentResultBottomSheet::class.java.name,
            propertyName = property.name
        )
        // Writing supports only fragments, and any other owner fails this cast with
        // ClassCastException.
        val fragment = thisRef as Fragment
        // An existing arguments bundle is reused, so the keys of the other delegated properties
        // are kept.
        val arguments = fragment.arguments ?: fragment.createArguments()
        // Branch order matters: String comes before CharSequence, Binder before Parcelable, and
        // Parcelable before Serializable. A value matching several branches takes the first.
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
            is android.os.Binder -> BundleCompat.putBinder(arguments, key, value)
            is android.os.Parcelable -> arguments.putParcelable(key, value)
            is Serializable -> arguments.putSerializable(key, value)
            else -> error("Type [$value] of property: [${property.name}] is not supported.")
        }
    }

}

/**
 * This uses the same key scheme, lookup and storage as CloseDialogBundleDelegate, and its Boolean
 * also goes through putSerializable.
 */
private class OpenedFromOrdersBundleDelegate {
    operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        val key = BundleKeyComputer.compute(
            containingClassName = PaymentResultBottomSheet::class.java.name,
            propertyName = property.name
        )
        val value = when (thisRef) {
            is Fragment -> thisRef.arguments?.get(key)
            is AppCompatActivity -> thisRef.intent.extras?.get(key)
            else -> throw NotImplementedError("No implementation for type [${PaymentResultBottomSheet::class.java.canonicalName}].")
        }
        return (value ?: throwMissingArgument(key)) as Boolean
    }

    operator fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: Any
    ) {
        val key = BundleKeyComputer.compute(
            containingClassName = PaymentResultBottomSheet::class.java.name,
            propertyName = property.name
        )
        val fragment = thisRef as Fragment
        val arguments = fragment.arguments ?: fragment.createArguments()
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
            is android.os.Binder -> BundleCompat.putBinder(arguments, key, value)
            is android.os.Parcelable -> arguments.putParcelable(key, value)
            is Serializable -> arguments.putSerializable(key, value)
            else -> error("Type [$value] of property: [${property.name}] is not supported.")
        }
    }

}

/**
 * This uses the same scheme as the Boolean delegates, but the value is a Long written by putLong.
 */
private class OrderIdBundleDelegate {
    operator fun getValue(thisRef: Any, property: KProperty<*>): Long {
        val key = BundleKeyComputer.compute(
            containingClassName = PaymentResultBottomSheet::class.java.name,
            propertyName = property.name
        )
        val value = when (thisRef) {
            is Fragment -> thisRef.arguments?.get(key)
            is AppCompatActivity -> thisRef.intent.extras?.get(key)
            else -> throw NotImplementedError("No implementation for type [${PaymentResultBottomSheet::class.java.canonicalName}].")
        }
        // The cast needs a Long, so an Int stored under this key would throw ClassCastException.
        return (value ?: throwMissingArgument(key)) as Long
    }

    operator fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: Any
    ) {
        val key = BundleKeyComputer.compute(
            containingClassName = PaymentResultBottomSheet::class.java.name,
            propertyName = property.name
        )
        val fragment = thisRef as Fragment
        val arguments = fragment.arguments ?: fragment.createArguments()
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
            is android.os.Binder -> BundleCompat.putBinder(arguments, key, value)
            is android.os.Parcelable -> arguments.putParcelable(key, value)
            is Serializable -> arguments.putSerializable(key, value)
            else -> error("Type [$value] of property: [${property.name}] is not supported.")
        }
    }
}
