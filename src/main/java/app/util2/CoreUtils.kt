package app.util2

import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import app.product.sku.CharacteristicPosition
import ru.mivevik.domain.product.SkuCharacteristic

/** Shared helpers of the screens: sizes, fragment results, Koin lookups and coroutine jobs. */
object CoreUtils {

    /** A SKU's characteristic values as positions (characteristic index, value index). */
    @JvmStatic
    fun toCharacteristicPairs(chars: List<SkuCharacteristic>): Set<CharacteristicPosition> =
        chars.mapTo(LinkedHashSet()) { CharacteristicPosition(it.charIndex, it.valueIndex) }

    /** The value in sp, packed as the text styles pass sizes (see StyleGroup). */
    @JvmStatic
    fun intToFixed(value: Int): Long = styling.StyleGroup.doubleToFixed(value.toDouble())

    /** Copies [input] to [output] in chunks of [bufferSize] bytes; returns the number of bytes copied. */
    @JvmStatic
    fun copyStream(input: java.io.InputStream, output: java.io.OutputStream, bufferSize: Int): Long =
        input.copyTo(output, bufferSize)

    /** Two floats in one Long, the first in the high half (Compose ui-util's packFloats). */
    @JvmStatic
    fun packTwoFloats(first: Float, second: Float): Long = androidx.compose.ui.util.packFloats(first, second)

    /** Truncates toward zero: 3 dp at density 1.5 is 4. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()

    /** "first:second"; a null part is written as "null". */
    @JvmStatic
    fun joinWithColon(first: String, second: String?): String = "$first:$second"

    @JvmStatic
    fun joinWithColonThree(first: String, second: String?, third: String?): String = "$first:$second:$third"

    @JvmStatic
    fun getKoinScope(component: ComponentCallbacks): app.analytics.buffer.KoinScope = a_2.O(component)

    @JvmStatic
    fun getKoinInstance(owner: ComponentCallbacks): Koin = owner.getKoin()

    /** Hands [bundle] to the listener that the fragment's parent manager holds for [requestKey]. */
    @JvmStatic
    fun setFragmentResult(bundle: Bundle, fragment: Fragment, requestKey: String) {
        fragment.parentFragmentManager.setFragmentResult(requestKey, bundle)
    }

    @JvmStatic
    fun saveFragmentResult(bundle: Bundle, fragment: Fragment, requestKey: String) =
        setFragmentResult(bundle, fragment, requestKey)

    /** The listener is called while [fragment] is at least started, and removed when it is destroyed. */
    @JvmStatic
    fun setFragmentResultListener(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) {
        fragment.parentFragmentManager.setFragmentResultListener(requestKey, fragment) { key, result ->
            listener(key, result)
        }
    }

    @JvmStatic
    fun clearFragmentResult(fragment: Fragment, requestKey: String) {
        fragment.parentFragmentManager.clearFragmentResult(requestKey)
    }

    @JvmStatic
    fun getLifecycleScope(fragment: Fragment): LifecycleCoroutineScope = fragment.lifecycleScope

    @JvmStatic
    fun showDialog(dialog: DialogFragment, manager: FragmentManager, tag: String?) = dialog.show(manager, tag)

    @JvmStatic
    fun showBottomSheet(dialog: DialogFragment, manager: FragmentManager, tag: String?) = dialog.show(manager, tag)

    @JvmStatic
    fun formatArgs(vararg parameters: Any?): gv.DefinitionParameters = he.a_2.g0(*parameters)

    @JvmStatic
    fun createJob(): CompletableJob = Job()

    @JvmStatic
    fun <T> wrapAsStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** The live data's latest value, observed while the composition's lifecycle owner is started. */
    @Composable
    @JvmStatic
    fun <T> rememberLiveDataState(liveData: LiveData<T>): State<T?> {
        val lifecycleOwner = LocalLifecycleOwner.current
        val state = remember(liveData) { mutableStateOf(liveData.value) }
        DisposableEffect(liveData, lifecycleOwner) {
            val observer = Observer<T> { state.value = it }
            liveData.observe(lifecycleOwner, observer)
            onDispose { liveData.removeObserver(observer) }
        }
        return state
    }
}


