/*
 * Creates an ErrorView from a Context, for use as an AndroidView factory.
 */
package app.installment.ui

import android.content.Context
import ru.mivevik.ui.components.ErrorView

object ErrorViewFactory : (Context) -> ErrorView {
    override fun invoke(context: Context): ErrorView = ErrorView(context)
}
