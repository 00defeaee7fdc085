package app.characteristics.di2

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.analytics.AppEventsTracker
import app.analytics.ProductEvents
import app.listing.callbacks.ListingCallbacks
import di.DependencyContainer
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import product.hinter.args.HinterArgsProvider
import product.hinter.details.HinterDetailsFragment
import product.hinter.details.HinterDetailsViewModel
import product.hinter.impl.ActivityHinterArgsProvider
import product.hinter.impl.FragmentManagerSkuSelectionListener
import productsku.callback.SkuSelectionListener

val instrument = module {
    // Takes three positional parameters in this order. The activity is passed on to resolve
    // HinterArgsProvider.
    factory { (activity: FragmentActivity, screenArgs: HinterDetailsFragment.ScreenArgs, dependencies: DependencyContainer.Dependencies) ->
        HinterDetailsViewModel(
            // Closing is reported to the host through a fragment result
            onClose = {
                activity.supportFragmentManager.setFragmentResult(
                    "productHinterDetailsRequest",
                    bundleOf("closeProductHinterDetails" to true),
                )
            },
            hinterArgsProvider = get { parametersOf(activity) },
            productEvents = get(),
            screenArgs = screenArgs,
            dependencies = dependencies,
        )
    }
    factory {
        ProductEvents(
            analyticsContext = get(),
            eventSink = get(),
        )
    }
    // Each request builds a new tracker from the context registered with Koin.
    factory<ListingCallbacks> {
        AppEventsTracker(androidContext())
    }
    // Must be resolved with the activity as a parameter; results go through its
    // supportFragmentManager.
    factory<SkuSelectionListener> { (activity: FragmentActivity) ->
        FragmentManagerSkuSelectionListener(activity.supportFragmentManager)
    }
    // Must be resolved with the activity as a parameter.
    factory<HinterArgsProvider> { (activity: FragmentActivity) ->
        ActivityHinterArgsProvider(activity)
    }
}
