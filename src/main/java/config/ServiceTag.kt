/*
 * Gives each service a tag whose qualifier string is its name plus ".moshi". Every alias getter on
 * a tag, and on its companion Shared, returns that same string. Each subclass's companion is a
 * Shared that holds one instance of that subclass, and the outer companion exposes three of those
 * companions under other names.
 */
package config

abstract class ServiceTag(name: String) {
    /**
     * For example, ApiTag passes "API", so this becomes "API.moshi".
     */
    @JvmField
    val moshiName: String = name + ".moshi"

    /** The Koin qualifier of this service's Retrofit; callers read it under each of these names. */
    val adapterName: String get() = moshiName
    val value: String get() = moshiName
    val key: String get() = moshiName
    val qualifier: String get() = moshiName

    /** A tag's companion: its shared instance, and its qualifier read straight off the class. */
    open class Shared<T : ServiceTag>(@JvmField val instance: T) {
        val adapterName: String get() = instance.adapterName
        val value: String get() = instance.value
        val key: String get() = instance.key
        /**
         * name and tag also forward to adapterName, so all five getters give the same string.
         */
        val name: String get() = instance.adapterName
        val tag: String get() = instance.adapterName
    }

    companion object {
        /**
         * Returns the companion object ApiTag, which is a Shared<ApiTag>, not an ApiTag instance.
         * Media maps to LoisTag and UzumIdTag maps to IdServiceTag.
         */
        val Api get() = ApiTag
        val Media get() = LoisTag
        val UzumIdTag get() = IdServiceTag
    }

    class ApiTag : ServiceTag("API") {
        companion object : Shared<ApiTag>(ApiTag())
    }
    class LoisTag : ServiceTag("LOIS") {
        companion object : Shared<LoisTag>(LoisTag())
    }
    /**
     * NordeVexTag passes "GROWTH_BOOK", so its qualifier is "GROWTH_BOOK.moshi".
     */
    class NordeVexTag : ServiceTag("GROWTH_BOOK") {
        companion object : Shared<NordeVexTag>(NordeVexTag())
    }
    class IdServiceTag : ServiceTag("UZUMID") {
        companion object : Shared<IdServiceTag>(IdServiceTag())
    }

    class AnalyticsTag : ServiceTag("ANALYTICS") {
        companion object : Shared<AnalyticsTag>(AnalyticsTag())
    }

    class ChatTag : ServiceTag("CHAT") {
        companion object : Shared<ChatTag>(ChatTag())
    }

    class StreamersTag : ServiceTag("STREAMERS") {
        companion object : Shared<StreamersTag>(StreamersTag())
    }

    class NotificationTag : ServiceTag("NOTIFICATION") {
        companion object : Shared<NotificationTag>(NotificationTag())
    }
}
