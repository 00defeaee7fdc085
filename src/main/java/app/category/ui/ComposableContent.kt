/*
 * Supplies the fragment's Compose content as a function object: each call either skips, when the
 * composer allows it, or draws CategoryTitledContent inside AppTheme.
 */
package app.category.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import theme.AppTheme

internal class ComposableContent(
    private val fragment: CategoryTitledFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The content is built from this fragment, so it reads the fragment's state.
            AppTheme(composableLambda(composer, 108099318, true, CategoryTitledContent(fragment)), composer, 6)
        }
    }
}
