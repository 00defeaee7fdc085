/*
 * Registers Koin factory bindings for the hinter details screen, so every lookup builds a new
 * instance. The view model binding needs three parameters: the host activity, the screen arguments
 * and the composition dependencies. It uses the activity to resolve its analytics and to report
 * closing through the activity's fragment manager. The SKU selection and hint event bindings also
 * need the activity as a parameter. The other bindings take none.
 */
package app.characteristics.di2

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.analytics.AppsFlyerTracker
import app.analytics.ProductEvents
import app.listing.callbacks.ListingCallbacks
import app.hinter.ui.HinterShareLauncher
import app.hinter.ui.HinterSheetLauncher
import app.screen.viewmodel.CompositionViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import product.hinter.details.HinterDetailsFragment
import product.hinter.details.HinterDetailsViewModel
import productsku.callback.SkuSelectionListener
import ui.callback.HintEventListener

val instrument = module {
    // Takes three positional parameters in this order. The activity is passed on to resolve
    // HintEventListener.
    factory { (activity: FragmentActivity, screenArgs: HinterDetailsFragment.Args, dependencies: CompositionViewModel.Dependencies) ->
        HinterDetailsViewModel(
            // Closing is reported to the host through a fragment result
            onClose = {
                activity.supportFragmentManager.setFragmentResult(
                    "productHinterDetailsRequest",
                    bundleOf("closeProductHinterDetails" to true),
                )
            },
            analytics = get { parametersOf(activity) },
            hinterTracker = get(),
            args = screenArgs,
            dependencies = dependencies,
        )
    }
    // Takes no parameters, so both of its collaborators are resolved with a plain get().
    factory {
        ProductEvents(
            analytics = get(),
            hintActions = get(),
        )
    }
    // Built from the application context supplied by androidContext(), so it needs no activity.
    factory<ListingCallbacks> {
        AppsFlyerTracker(androidContext())
    }
    // Only the activity's fragment manager reaches the launcher, not the activity itself.
    factory<SkuSelectionListener> { (activity: FragmentActivity) ->
        HinterSheetLauncher(activity.supportFragmentManager)
    }
    factory<HintEventListener> { (activity: FragmentActivity) ->
        HinterShareLauncher(activity)
    }
}
