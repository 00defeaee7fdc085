/*
 * Builds the Koin Module productModule from four definitions for the payment options screen:
 * PaymentOptionsContract built as PaymentOptionsView, ProductPaymentOptionsViewModel,
 * PaymentOptionsRouter built as ReviewsSheetLauncher, and AnalyticsEvents. Each definition is
 * registered with Kind.Factory and reads its runtime values by index from parameters. When one
 * definition requests another, it must pass values in the order that the other definition reads
 * them. The view definition forwards its inputs to the view model definition, which then requests
 * the router, the navigator and the analytics.
 */
package di2

import a7.r_2
import androidx.fragment.app.FragmentManager
import app.resources.ResourceStrings
import app.screen.viewmodel.CompositionViewModel
import app.auth.bridge.ProductScreenNavigator
import app.auth.bridge.TripleStringAction
import app.installment.analytics.AnalyticsEvents
import app.reviews.ui2.ReviewsSheetLauncher
import events.EventTarget
import webopener.WebOpener as LinkOpener
import ui.paymentoptions.contract.PaymentOptionsContract
import ui.paymentoptions.contract.PaymentOptionsRouter
import ui.paymentoptions.PaymentOptionsView
import ui.paymentoptions.ProductPaymentOptionsViewModel
import org.koin.core.module.Module
import org.koin.core.definition.Kind

public object ProductModules {
    public val productModule: Module = r_2.q {
        val rootQualifier = iv.b_2.e
        val kind = Kind.Factory
        // Every definition below is a factory bound to the root scope
        am.a_2.f(
            cv.a_2(rootQualifier, PaymentOptionsContract::class, null, { parameters ->
                val fragment = parameters.a(0, FragmentManager::class) as FragmentManager
                val eventName = parameters.a(1, PaymentOptionsContract.Params::class) as PaymentOptionsContract.Params
                val dependencies = parameters.a(2, CompositionViewModel.Dependencies::class) as CompositionViewModel.Dependencies
                // The inputs are forwarded in the index order that the view model definition reads
                // them: FragmentManager at 0, Params at 1, Dependencies at 2. Reordering only one
                // side makes the casts fail.
                PaymentOptionsView(
                    this.a(
                        { he.a_2.g0(fragment, eventName, dependencies) },
                        ProductPaymentOptionsViewModel::class,
                        null
                    ) as ProductPaymentOptionsViewModel
                )
            }, kind),
            this
        )
        am.a_2.f(
            cv.a_2(rootQualifier, ProductPaymentOptionsViewModel::class, null, { parameters ->
                val fragment = parameters.a(0, FragmentManager::class) as FragmentManager
                // eventName holds the Params: its title feeds the router and navigator requests,
                // and its productId goes into the view model.
                val eventName = parameters.a(1, PaymentOptionsContract.Params::class) as PaymentOptionsContract.Params
                val dependencies = parameters.a(2, CompositionViewModel.Dependencies::class) as CompositionViewModel.Dependencies
                // Title then fragment, matching the router definition, which reads index 0 as
                // String and index 1 as FragmentManager.
                val router = this.a(
                    { he.a_2.g0(eventName.title, fragment) },
                    PaymentOptionsRouter::class,
                    null
                ) as PaymentOptionsRouter
                // The request passes null where the other requests pass a lambda, because the
                // AnalyticsEvents definition below reads no parameters.
                val analyticsEvents = this.a(null, AnalyticsEvents::class, null) as AnalyticsEvents
                val productId = eventName.productId
                val navigator = this.a(
                    { he.a_2.g0(eventName.title) },
                    ProductScreenNavigator::class,
                    null
                ) as ProductScreenNavigator
                ProductPaymentOptionsViewModel(
                    dependencies,
                    analyticsEvents,
                    router,
                    navigator,
                    productId
                )
            }, kind),
            this
        )
        am.a_2.f(
            cv.a_2(rootQualifier, PaymentOptionsRouter::class, null, { parameters ->
                val context = parameters.a(0, String::class) as String
                val fragmentManager = parameters.a(1, FragmentManager::class) as FragmentManager
                ReviewsSheetLauncher(
                    context,
                    fragmentManager,
                    this.a({ he.a_2.g0(context) }, LinkOpener::class, null) as LinkOpener,
                    this.a({ he.a_2.g0(context) }, TripleStringAction::class, null) as TripleStringAction,
                    this.a(null, ResourceStrings::class, null) as ResourceStrings
                )
            }, kind),
            this
        )
        am.a_2.f(
            cv.a_2(rootQualifier, AnalyticsEvents::class, null, {
                // The EventTarget is resolved from the container; no parameters are read.
                AnalyticsEvents(this.a(null, EventTarget::class, null) as EventTarget)
            }, kind),
            this
        )
    }
}
