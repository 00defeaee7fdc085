/*
 * Implements LoadAction by navigating to the cydato loader: each invoke pushes a fragment screen
 * whose factory builds CydatoLoaderScreen with argument packed into its Args bundle.
 */
package app.rennora

import androidx.core.os.bundleOf
import app.navigation3.AppRouter
import app.navigation4.FragmentScreen
import cydato.loader.CydatoLoaderScreen

class CydatoLoadAction(
    val navigator: AppRouter,
    val argument: String,
) : LoadAction {

    override fun invoke() {
        // The factory lambda is not run here; each time it is called, it builds a fresh
        // CydatoLoaderScreen with its own bundle.
        navigator.forward(
            screen = FragmentScreen(
                screenName = "cydatoLoader",
                fragmentFactory = {
                    CydatoLoaderScreen().apply {
                        // argument is passed as the scopeId under the "ARGS" key.
                        arguments = bundleOf(
                            "ARGS" to CydatoLoaderScreen.Args(
                                scopeId = argument
                            ),
                        )
                    }
                },
            ),
            clearContainer = true,
        )
    }
}
