/*
 * Returns a query parameter's value split on &, or an empty list when the parameter is absent. An
 * empty value yields one empty string.
 */
package app.deeplink3

import android.net.Uri

internal class QueryParamFunction(private val uri: Uri) : (String) -> List<String> {
    override fun invoke(key: String): List<String> {
        return uri.getQueryParameter(key)?.split("&") ?: emptyList()
    }
}
