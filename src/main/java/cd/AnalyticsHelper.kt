package cd

import analytics5.AnalyticsEvent

/**
 * The shared body of the one-property analytics event blocks (see hashing.HashUtils for two):
 * names the event and puts one string property. [paramName] is the block's receiver name, given
 * for the null check of [builder].
 */
object AnalyticsHelper {
    @JvmStatic
    fun putEvent(builder: AnalyticsEvent.Builder?, paramName: String, name: String, key: String, value: String) {
        requireNotNull(builder) { "Parameter specified as non-null is null: $paramName" }
        builder.setName(name)
        builder.putString(key, value)
    }
}
