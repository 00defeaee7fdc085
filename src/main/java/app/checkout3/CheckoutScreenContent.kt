package app.checkout3

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.coroutines.EmptyCoroutineContext
import sheet.BottomSheetHost

/**
 * Collects the courier address state only while at least STARTED, starting from the current value, and
 * renders the payment content inside a bottom sheet host.
 */
internal val CheckoutFragment.checkoutScreenContent: @Composable () -> Unit
    get() = {
        val events = viewModel.courierAddressState
        val lifecycle = events.collectAsStateWithLifecycle(
            initialValue = events.value,
            lifecycle = LocalLifecycleOwner.current.lifecycle,
            minActiveState = Lifecycle.State.STARTED,
            context = EmptyCoroutineContext,
        )
        BottomSheetHost(content = { PaymentContent(paymentState = lifecycle, viewModel = this).Content() })
    }
