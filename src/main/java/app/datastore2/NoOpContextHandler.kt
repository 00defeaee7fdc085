package app.datastore2

import android.content.Context

/**
 * Returns an empty migration list for any context; the context is ignored.
 */
object NoOpContextHandler : (Context) -> List<h4.c_2<k4.d_2>> {
    override fun invoke(context: Context): List<h4.c_2<k4.d_2>> {
        return emptyList()
    }
}
