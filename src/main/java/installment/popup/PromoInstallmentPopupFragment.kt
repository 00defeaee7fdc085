/*
 * Shows a bottom sheet that draws installment options in Compose from a view model's state stream,
 * and passes the link the user picks back to the caller through the fragment result API. show()
 * stores the arguments in the fragment bundle, displays the sheet and sets the caller's callbacks.
 * The view model is built from those stored arguments. Each state emission redraws the sheet. The
 * link handlers post a result tagged type 1 or 2, log a click event and dismiss. The listener set
 * in show() sends type 1 to onResult and every other type to onLink.
 */
package installment.popup

import android.app.Dialog
import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.CydatoLimitButtonProperties
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.data_classes.WidgetNameProperties
import com.telsatro.keanalytics.data_classes.WidgetType
import app.raffle2.BottomSheetShowListener
import app.installment.ui.InstallmentSheet as PromoInstallmentPopup
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import theme.AppTheme
import uz.uzum.app.R
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class PromoInstallmentPopupFragment : BottomSheetDialogFragment() {

    // Kept in the fragment's arguments bundle under a key qualified by this class name
    private var arguments: PromoInstallmentArguments by object :
        ReadWriteProperty<Any, PromoInstallmentArguments> {
        // The key is the class's binary name followed by the property name, here "arguments". The
        // getter throws IllegalStateException through error() when the bundle or the key is
        // missing, and then casts the stored value.
        override fun getValue(thisRef: Any, property: KProperty<*>): PromoInstallmentArguments {
            val key = PromoInstallmentPopupFragment::class.java.name + property.name
            // Only the Fragment branch applies to this class. The extras branch and the
            // NotImplementedError branch are for other receivers.
            val value = when (thisRef) {
                is Fragment -> thisRef.arguments?.get(key)
                is AppCompatActivity -> thisRef.intent.extras?.get(key)
                else -> throw NotImplementedError(
                    "No implementation for type [" +
                        PromoInstallmentPopupFragment::class.java.canonicalName + "]."
                )
            } ?: error("Missing argument $key")
            return value as PromoInstallmentArguments
        }

        override fun setValue(
            thisRef: Any,
            property: KProperty<*>,
            value: PromoInstallmentArguments
        ) {
            val key = PromoInstallmentPopupFragment::class.java.name + property.name
            val fragment = thisRef as Fragment
            // The first write creates the arguments bundle and attaches it, so later writes go
            // into the same bundle.
            val bundle = fragment.arguments ?: Bundle().also { fragment.arguments = it }
            // PromoInstallmentArguments is a Parcelable data class, so the value reaches the
            // putParcelable branch.
            when (val data: Any = value) {
                is String -> bundle.putString(key, data)
                is Int -> bundle.putInt(key, data)
                is Short -> bundle.putShort(key, data)
                is Long -> bundle.putLong(key, data)
                is Byte -> bundle.putByte(key, data)
                is ByteArray -> bundle.putByteArray(key, data)
                is Char -> bundle.putChar(key, data)
                is CharArray -> bundle.putCharArray(key, data)
                is CharSequence -> bundle.putCharSequence(key, data)
                is Float -> bundle.putFloat(key, data)
                is Bundle -> bundle.putBundle(key, data)
                is Binder -> BundleCompat.putBinder(bundle, key, data)
                else -> bundle.putParcelable(key, data as Parcelable)
            }
        }
    }

    /**
     * Koin builds this lazily and passes the stored arguments as its parameter. The arguments must
     * already be in the bundle at first access, which happens when onCreateView starts collecting
     * state.
     */
    private val viewModel: PromoInstallmentPopupViewModel by viewModel { parametersOf(arguments) }

    private var onContinue: (() -> Unit)? = null
    private var onCydatoLinkAvailable: ((url: String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener(BottomSheetShowListener(1))
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // The composition is disposed when the view lifecycle is destroyed, not when the view
        // detaches from its window.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        // Collection runs in the fragment's lifecycleScope, not the view's, and pauses while the
        // fragment is below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collect { state ->
                if (state is PaymentOptionState.Success) {
                    // Every Success emission reports cardLink to the caller, so a repeated Success
                    // reports it again.
                    onCydatoLinkAvailable?.invoke(state.popupData.cardLink)
                }
                // setContent runs on each emission and replaces the shown content with a
                // composition bound to the latest state.
                setContent {
                    AppTheme {
                        PromoInstallmentPopup(
                            { dismiss() },
                            state,
                            0.5f,
                            { retry() },
                            { closePopup() },
                            { link -> openInstallmentLanding(link) },
                            { cydatoLink -> openCydatoForm(cydatoLink) },
                        )
                    }
                }
            }
        }
    }

    private fun retry() {
        // The retry is requested by writing RETRYING into the view model's retry controller, not
        // by calling the view model.
        viewModel.retryController.retryState.value = RetryController.RetryState.RETRYING
    }

    private fun closePopup() {
        // onContinue is null unless show() set it. In that case only the dismiss happens.
        onContinue?.invoke()
        dismissAllowingStateLoss()
    }

    private fun openInstallmentLanding(link: String) {
        // The result is posted under the request key that show() listens on. The string key holds
        // the link and the int key holds the type.
        setFragmentResult(
            "promoInstallmentRequestKey",
            Bundle().apply {
                putString("promoInstallmentResultKey", link)
                // Type 1 marks the installment landing link. The listener treats any other type as
                // the Cydato link.
                putInt("promoInstallmentResultType", 1)
            }
        )
        KEAnalytics.reportEvents(
            listOf(
                KEAnalytics.createEvent(
                    EventTypes.BUTTON_CLICKED,
                    WidgetNameProperties(WidgetType.INSTALLMENT_LANDING_OPEN.name)
                )
            )
        )
        // The dismiss comes after the result is posted and the event is reported.
        // dismissAllowingStateLoss lets it go through even after the state has been saved.
        dismissAllowingStateLoss()
    }

    private fun openCydatoForm(cydatoLink: String) {
        setFragmentResult(
            "promoInstallmentRequestKey",
            Bundle().apply {
                putString("promoInstallmentResultKey", cydatoLink)
                // Type 2 marks the Cydato link, and the listener in show() passes it to onLink.
                putInt("promoInstallmentResultType", 2)
            }
        )
        // Unlike the landing click, this event carries CydatoLimitButtonProperties with the
        // popup's page type.
        KEAnalytics.reportEvents(
            listOf(
                KEAnalytics.createEvent(
                    EventTypes.BUTTON_CLICKED,
                    CydatoLimitButtonProperties(
                        WidgetType.FILL_PAYMART_FORM.name,
                        PageType.INSTALLMENT_POPUP_PDP.value
                    )
                )
            )
        )
        dismissAllowingStateLoss()
    }

    companion object {
        fun show(
            optionIds: List<Long>,
            skuId: Long,
            scopeId: String,
            fragmentManager: FragmentManager,
            onContinue: () -> Unit,
            onResult: (url: String, title: String) -> Unit,
            onLink: (url: String) -> Unit,
            onCydatoLinkAvailable: (url: String) -> Unit,
            productId: Int,
        ) {
            // The arguments go into the bundle before show() so the view model can read them
            // later. show() only commits a fragment transaction, so the callback fields assigned
            // after it are in place before the view is created.
            PromoInstallmentPopupFragment()
                .apply {
                    // This is set before show so the bundle holds it when the fragment is
                    // created.
                    arguments =
                        PromoInstallmentArguments(ArrayList(optionIds), skuId, productId, scopeId)
                    show(fragmentManager, "installment_popup_fragment")
                    this.onContinue = onContinue
                    this.onCydatoLinkAvailable = onCydatoLinkAvailable
                    // A missing or blank link is ignored. A missing type reads as 0, so it takes
                    // the Cydato branch.
                    setFragmentResultListener("promoInstallmentRequestKey") { _, bundle ->
                        if (bundle.containsKey("promoInstallmentResultKey") && !bundle.getString(
                                "promoInstallmentResultKey"
                            ).isNullOrBlank()
                        ) {
                            bundle.getString("promoInstallmentResultKey")?.let {
                                // Type 1 is the installment landing link, any other type the Cydato link
                                if (bundle.getInt("promoInstallmentResultType") == 1) {
                                    // The title given to onResult is a fixed string resource read
                                    // through the fragment, so the fragment must still be attached
                                    // when a type 1 result arrives.
                                    val type = getString(R.string.installment_uzum)
                                    onResult.invoke(it, type)
                                } else {
                                    // Any type other than 1, including the default 0 for a missing
                                    // type, passes only the link to onLink.
                                    onLink.invoke(it)
                                }
                            }
                        }
                    }
                }
        }
    }
}
