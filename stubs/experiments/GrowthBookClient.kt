// Stand-in for the GrowthBook SDK's client (the feature-flag service; not served in the shape the code calls):
// the features are held in memory as the JSON object the features endpoint returns, and a feature evaluates to its
// default value; the value counts as on unless it is null, false, 0 or "", as in the SDK.
package experiments

import org.json.JSONArray
import org.json.JSONObject

class GrowthBookClient(val attributes: Map<String, Any> = emptyMap()) {
    @Volatile
    private var features = JSONObject()

    val evaluator = Evaluator()

    fun setFeatures(json: String) {
        features = JSONObject(json)
    }

    fun getFeature(attributes: Map<String, Any>?, key: String): Any? =
        evaluator.evaluate(key, attributes ?: this.attributes, Any::class.java).value

    inner class Evaluator {
        fun evaluate(key: String, attributes: Map<String, Any>, type: Class<*>): FeatureResult =
            FeatureResult(features.optJSONObject(key)?.opt("defaultValue")?.let(::plain))
    }

    class FeatureResult(val value: Any?) {
        val isOn: Boolean
            get() = when (value) {
                null, false, "" -> false
                is Number -> value.toDouble() != 0.0
                else -> true
            }
    }

    private fun plain(value: Any): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { plain(value.get(it)) }
        else -> value
    }
}
