// Thin object under the used name: facebook-core's Utility.convertJSONObjectToStringMap.
package ui

import com.facebook.internal.Utility
import org.json.JSONObject

object ParamsParser {
    @JvmStatic
    fun parseMap(json: JSONObject): Map<String, String> = Utility.convertJSONObjectToStringMap(json)
}
