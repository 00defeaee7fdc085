/*
 * Wraps Resources to fetch a localized string with the format arguments filled in.
 */
package app.resources

import android.content.res.Resources

class ResourceStrings(private val resources: Resources) {

    fun getString(resId: Int, vararg formatArgs: Any): String {
        return resources.getString(resId, *formatArgs)
    }

}
