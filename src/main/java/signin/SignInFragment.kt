/*
 * Hosts the Compose sign-in screen and feeds it from a Koin-provided SignInViewModel. The view
 * model is built from three values kept in fragment arguments through the property delegates
 * below, plus the navigator of the hosting MainActivity. Back presses, and visibility changes from
 * onResume and onPause, are forwarded to it as SignInAction values. A global layout listener on
 * the window's decor view is registered in onResume and removed in onDestroyView.
 */
package signin

import core.SmsRetriever
import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import arguments.throwMissingArgument
import bundlekeys.argumentKey
import com.caltetix.android.MainActivity
import arguments.createArguments
import app.checkout.config.CheckoutSource
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import signin2.SignInAction
import app.login.phone.SignInScreen
import sheet.BottomSheetHost
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SignInFragment : Fragment() {

    companion object

    /**
     * Reading any of these three before the arguments hold them throws through
     * throwMissingArgument. Each key is argumentKey of this class name and the property name; for
     * example, phone is keyed by SignInFragment's class name and "phone".
     */
    internal var phone by PhoneArgumentDelegate()
    internal var launcherScreen by LauncherScreenArgumentDelegate()
    internal var hasDefaultResultListener by HasDefaultResultListenerArgumentDelegate()

    private val analytics by inject<SmsRetriever>()
    /**
     * Koin creates it lazily on first access, passing phone, the MainActivity navigator,
     * launcherScreen and hasDefaultResultListener in that order. By then the arguments must be set
     * and the fragment must be attached to a MainActivity.
     */
    internal val viewModel: SignInViewModel by viewModel {
        parametersOf(phone, (requireActivity() as MainActivity).requireNavigator(), launcherScreen, hasDefaultResultListener)
    }

    /**
     * A single instance lives as long as the fragment, so the remove calls in onResume and
     * onDestroyView match the instance that was added.
     */
    private val layoutListener = LayoutListener(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must be an AppCompatActivity, or this cast throws.
        analytics.bind(requireActivity() as AppCompatActivity)
        // The callback is tied to this fragment's lifecycle, so it intercepts back only while the
        // fragment is started and is dropped when the fragment is destroyed. The press goes to the
        // view model instead of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onAction(SignInAction.OnBackPressed)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle, here the fragment view's,
            // is destroyed, rather than when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BottomSheetHost {
                    // Recomposes the screen whenever the view model publishes a new state; effects
                    // and actions are passed straight through.
                    val state by viewModel.stateFlow.collectAsState()
                    SignInScreen(
                        state = state,
                        events = viewModel.effects,
                        onAction = viewModel::onAction
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in onResume so the listener does not outlive the view.
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause so the view model knows whether the screen is resumed.
        viewModel.onAction(SignInAction.ScreenVisibilityChanged(isVisible = true))
        (requireActivity() as MainActivity).hideNavigationView()
        // onPause leaves the listener registered, so removing it first keeps at most one
        // registration across repeated resumes.
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        requireActivity().window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onAction(SignInAction.ScreenVisibilityChanged(isVisible = false))
    }

    // Reads the value from fragment arguments or activity extras and writes it to fragment arguments.
    private class PhoneArgumentDelegate : ReadWriteProperty<Any, String> {
        /**
         * A missing bundle or key throws via throwMissingArgument, and an owner that is neither a
         * Fragment nor an AppCompatActivity throws NotImplementedError.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): String {
            val key = argumentKey(SignInFragment::class.java.name, property.name)
            val value = when (thisRef) {
                is Fragment -> thisRef.arguments?.get(key) ?: throwMissingArgument(key)
                is AppCompatActivity -> thisRef.intent.extras?.get(key) ?: throwMissingArgument(key)
                else -> throw NotImplementedError("No implementation for type [${SignInFragment::class.java.canonicalName}].")
            }
            // A value stored under this key with a different type fails here with
            // ClassCastException.
            return value as String
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
            val key = argumentKey(SignInFragment::class.java.name, property.name)
            // Writing works only on a Fragment; createArguments supplies arguments when the
            // fragment has none yet.
            val fragment = thisRef as Fragment
            (fragment.arguments ?: createArguments(fragment)).putString(key, value)
        }
    }

    /**
     * Follows the same lookup and key rules as the phone delegate, for a CheckoutSource value.
     */
    private class LauncherScreenArgumentDelegate : ReadWriteProperty<Any, CheckoutSource> {
        override fun getValue(thisRef: Any, property: KProperty<*>): CheckoutSource {
            val key = argumentKey(SignInFragment::class.java.name, property.name)
            val value = when (thisRef) {
                is Fragment -> thisRef.arguments?.get(key) ?: throwMissingArgument(key)
                is AppCompatActivity -> thisRef.intent.extras?.get(key) ?: throwMissingArgument(key)
                else -> throw NotImplementedError("No implementation for type [${SignInFragment::class.java.canonicalName}].")
            }
            return value as CheckoutSource
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: CheckoutSource) {
            val key = argumentKey(SignInFragment::class.java.name, property.name)
            val fragment = thisRef as Fragment
            val bundle = fragment.arguments ?: createArguments(fragment)
            // The first matching branch wins, so a type that is both Parcelable and Serializable
            // is stored as Parcelable. The branch taken depends on CheckoutSource's
            // supertypes.
            when (val argument: Any = value) {
                is String -> bundle.putString(key, argument)
                is Int -> bundle.putInt(key, argument)
                is Short -> bundle.putShort(key, argument)
                is Long -> bundle.putLong(key, argument)
                is Byte -> bundle.putByte(key, argument)
                is ByteArray -> bundle.putByteArray(key, argument)
                is Char -> bundle.putChar(key, argument)
                is CharArray -> bundle.putCharArray(key, argument)
                is CharSequence -> bundle.putCharSequence(key, argument)
                is Float -> bundle.putFloat(key, argument)
                is Bundle -> bundle.putBundle(key, argument)
                is Binder -> bundle.putBinder(key, argument)
                is Parcelable -> bundle.putParcelable(key, argument)
                is Serializable -> bundle.putSerializable(key, argument)
                else -> throw IllegalStateException("Type [$argument] of property: [${property.name}] is not supported.")
            }
        }
    }

    private class HasDefaultResultListenerArgumentDelegate : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
            val key = argumentKey(SignInFragment::class.java.name, property.name)
            val value = when (thisRef) {
                is Fragment -> thisRef.arguments?.get(key) ?: throwMissingArgument(key)
                is AppCompatActivity -> thisRef.intent.extras?.get(key) ?: throwMissingArgument(key)
                else -> throw NotImplementedError("No implementation for type [${SignInFragment::class.java.canonicalName}].")
            }
            return value as Boolean
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            val key = argumentKey(SignInFragment::class.java.name, property.name)
            val fragment = thisRef as Fragment
            val bundle = fragment.arguments ?: createArguments(fragment)
            // A Boolean matches none of the earlier branches. Since java.lang.Boolean implements
            // Serializable, it is stored with putSerializable, and getValue reads it back with get
            // and casts it to Boolean.
            when (val argument: Any = value) {
                is String -> bundle.putString(key, argument)
                is Int -> bundle.putInt(key, argument)
                is Short -> bundle.putShort(key, argument)
                is Long -> bundle.putLong(key, argument)
                is Byte -> bundle.putByte(key, argument)
                is ByteArray -> bundle.putByteArray(key, argument)
                is Char -> bundle.putChar(key, argument)
                is CharArray -> bundle.putCharArray(key, argument)
                is CharSequence -> bundle.putCharSequence(key, argument)
                is Float -> bundle.putFloat(key, argument)
                is Bundle -> bundle.putBundle(key, argument)
                is Binder -> bundle.putBinder(key, argument)
                is Parcelable -> bundle.putParcelable(key, argument)
                is Serializable -> bundle.putSerializable(key, argument)
                else -> throw IllegalStateException("Type [$argument] of property: [${property.name}] is not supported.")
            }
        }
    }
}
