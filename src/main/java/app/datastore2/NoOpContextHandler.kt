package app.datastore2

import android.content.Context
import androidx.datastore.preferences.core.Preferences

/**
 * Returns an empty migration list for any context; the context is ignored.
 */
object NoOpContextHandler : (Context) -> List<h4.c_2<Preferences>> {
    override fun invoke(context: Context): List<h4.c_2<Preferences>> {
        return emptyList()
    }
}
