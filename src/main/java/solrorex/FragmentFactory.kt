/*
 * Builds RenneMexContent for a parameter set holding a Fragment at index 0 and
 * CompositionViewModel.Dependencies at index 1, casting each.
 */
package solrorex

import androidx.fragment.app.Fragment
import app.analytics.buffer.KoinScope
import app.screen.viewmodel.CompositionViewModel
import app.util2.formatArgs
import parameters.DefinitionParameters
import rennemex.presentation.RenneMexContent
import rennemex.presentation.RenneMexViewModel

internal object FragmentFactory : (KoinScope, DefinitionParameters) -> RenneMexContent {

    override fun invoke(scope: KoinScope, parameterSet: DefinitionParameters): RenneMexContent {
        val fragment = parameterSet.get(0, Fragment::class) as Fragment
        val dependencies = parameterSet.get(1, CompositionViewModel.Dependencies::class) as CompositionViewModel.Dependencies

        // The view model is fetched through scope.a for RenneMexViewModel::class, passing on the
        // same fragment and dependencies rather than being built here.
        return RenneMexContent(
            viewModel = scope.a(
                { formatArgs(fragment, dependencies) },
                RenneMexViewModel::class,
                null
            ) as RenneMexViewModel
        )
    }
}
