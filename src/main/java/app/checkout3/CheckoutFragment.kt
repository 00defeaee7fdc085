package app.checkout3

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.fragment.app.Fragment
import errorhandling.ErrorHandler
import events.CheckoutEventBus
import navigation.ScreenNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import payment.PaymentProcessor
import app.raffle.RaffleAnalytics
import app.navigation3.AppRouter
import app.auth.bridge.WebLinkOpener

class CheckoutFragment : Fragment() {

    internal val raffleAnalytics: RaffleAnalytics by inject()

    internal val webLinkOpener: WebLinkOpener by inject()

    private val appRouter: AppRouter by inject()

    private val screenNavigator: ScreenNavigator by inject()

    private val errorHandler: ErrorHandler by inject()

    /**
     * The lazy delegate reads paymentListener only when paymentProcessor is first used.
     */
    private val paymentProcessor: PaymentProcessor by inject { parametersOf(paymentListener) }

    internal val checkoutEvents: CheckoutEventBus by inject()

    /**
     * getCheckoutArgs() is read only when the view model is first created; an existing instance
     * for this fragment is reused as it is.
     */
    internal val viewModel: CheckoutViewModel by viewModel { parametersOf(getCheckoutArgs()) }

    internal val checkoutLogger: CheckoutLogViewModel by viewModel()

    /** A registry that never saves and never restores any state. */
    private class NoOpSaveableStateRegistry : SaveableStateRegistry {

        // Returning false tells callers that no value can be stored here.
        override fun canBeSaved(value: Any): Boolean = false

        override fun performSave(): Map<String, List<Any?>> = emptyMap()

        override fun registerProvider(
            key: String,
            valueProvider: () -> Any?,
        ): SaveableStateRegistry.Entry = NoOpEntry()

        // Null means every saveable value starts from its initial value.
        override fun consumeRestored(key: String): Any? = null

        private class NoOpEntry : SaveableStateRegistry.Entry {
            /**
             * Nothing was registered, so there is nothing to remove.
             */
            override fun unregister() {}
        }
    }
}
