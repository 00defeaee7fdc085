/*
 * Hosts the order checks screen as a Compose view inside a bottom sheet host. The order id and the
 * Koin scope id are kept in the arguments bundle under keys built from the class name and property
 * name. Assigning them fills the bundle, and later reads pull the values back from it. The scope
 * id selects the Koin scope that supplies the router. The order id, router and scope id are handed
 * to the view model as definition parameters when composition first asks for it.
 */
package bi0

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.navigation3.AppRouter
import app.util2.CoreUtils
import viewmodel.ViewModelCreator
import common.missingArgument
import androidx.core.app.BundleCompat.putBinder
import arguments.createArguments
import orders.checkweb.ChecksContent
import sheet.BottomSheetHost
import java.io.Serializable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class OrderChecksFragment : Fragment() {

    // Reads the scope id from the fragment arguments or the activity extras.
    internal var scopeId: String by object : ReadOnlyProperty<Any, String> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String {
            // The key is the fully qualified class name followed by the property name, so scopeId
            // gives bi0.OrderChecksFragmentscopeId. The setter builds the same key, so reads and
            // writes match.
            val key = OrderChecksFragment::class.java.name + property.name
            // A fragment reads its arguments and an activity reads its intent extras. A missing
            // bundle or key goes to missingArgument, and any other owner type throws
            // NotImplementedError.
            val value: Any = when (thisRef) {
                is Fragment -> thisRef.arguments?.get(key) ?: missingArgument(key)
                is AppCompatActivity -> thisRef.intent.extras?.get(key) ?: missingArgument(key)
                else -> throw NotImplementedError(
                    "No implementation for type [${OrderChecksFragment::class.java.canonicalName}]."
                )
            }
            // The cast throws ClassCastException if the stored value is not a String.
            return value as String
        }

        operator fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
            val key = OrderChecksFragment::class.java.name + property.name
            // Writing only works on a fragment. When the fragment has no arguments yet, the bundle
            // from createArguments receives the value.
            val fragment = thisRef as Fragment
            (fragment.arguments ?: createArguments(fragment)).putString(key, value)
        }
    }

    // Reads the order id from the fragment arguments or the activity extras.
    internal var orderId: Int by object : ReadOnlyProperty<Any, Int> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Int {
            val key = OrderChecksFragment::class.java.name + property.name
            val value: Any = when (thisRef) {
                is Fragment -> thisRef.arguments?.get(key) ?: missingArgument(key)
                is AppCompatActivity -> thisRef.intent.extras?.get(key) ?: missingArgument(key)
                else -> throw NotImplementedError(
                    "No implementation for type [${OrderChecksFragment::class.java.canonicalName}]."
                )
            }
            // The cast succeeds only when the stored value is an Int, which is how putInt in the
            // setter stores it.
            return value as Int
        }

        operator fun setValue(thisRef: Any, property: KProperty<*>, value: Any) {
            val key = OrderChecksFragment::class.java.name + property.name
            val fragment = thisRef as Fragment
            val bundle = fragment.arguments ?: createArguments(fragment)
            // Branch order picks the most specific put. String is tested before CharSequence and
            // Serializable, and Bundle before Parcelable. A value matching no branch throws
            // IllegalStateException.
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Short -> bundle.putShort(key, value)
                is Long -> bundle.putLong(key, value)
                is Byte -> bundle.putByte(key, value)
                is ByteArray -> bundle.putByteArray(key, value)
                is Char -> bundle.putChar(key, value)
                is CharArray -> bundle.putCharArray(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Float -> bundle.putFloat(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is Binder -> putBinder(bundle, key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is Serializable -> bundle.putSerializable(key, value)
                else -> throw IllegalStateException(
                    "Type [$value] of property: [${property.name}] is not supported."
                )
            }
        }
    }

    /**
     * Resolved on first access from the Koin scope named by scopeId, so scopeId must already be in
     * the arguments by then.
     */
    private val router: AppRouter by lazy {
        CoreUtils.getKoinInstance(this)
            .getScope(scopeId)
            .get<AppRouter>()
    }

    /**
     * Built once on first access without synchronisation, so it should be read on the main thread.
     * Reading it also resolves the router, and through it scopeId. The definition parameters carry
     * orderId, router and scopeId in that order.
     */
    private val checksViewModel: OrderChecksViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelCreator.create(
            OrderChecksViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            null,
            CoreUtils.getKoinScope(this)
        ) { gv.DefinitionParameters(arrayOf<Any?>(orderId, router, scopeId).toMutableList()) } as OrderChecksViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view lifecycle is destroyed, so the content
            // does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // The checks content reads checksViewModel here, during composition, which is when
                // the lazy view model is created.
                BottomSheetHost(content = {
                    ChecksContent(viewModel = checksViewModel)
                })
            }
        }
    }

    companion object
}
