package hashing

import analytics5.AnalyticsEvent

/**
 * The shared body of the analytics event blocks: names the event and puts two string properties.
 * [paramName] is the block's receiver name, given for the null check of [builder].
 */
object HashUtils {
    @JvmStatic
    fun fillEvent(
        builder: AnalyticsEvent.Builder?,
        paramName: String,
        name: String,
        key1: String,
        value1: String,
        key2: String,
        value2: String,
    ) {
        requireNotNull(builder) { "Parameter specified as non-null is null: $paramName" }
        builder.setName(name)
        builder.putString(key1, value1)
        builder.putString(key2, value2)
    }
}
