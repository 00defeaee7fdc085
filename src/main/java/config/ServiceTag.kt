package config

abstract class ServiceTag(name: String) {
    /**
     * Derived key, for example ApiTag gives "API.moshi"; each subclass exposes one shared
     * instance.
     */
    @JvmField
    val moshiName: String = name + ".moshi"

    class ApiTag : ServiceTag("API") {
        companion object {
            @JvmField
            val instance = ApiTag()
        }
    }
    class LoisTag : ServiceTag("LOIS") {
        companion object {
            @JvmField
            val instance = LoisTag()
        }
    }
    class NordeVexTag : ServiceTag("GROWTH_BOOK") {
        companion object {
            @JvmField
            val instance = NordeVexTag()
        }
    }
    /**
     * The key comes from the passed name, not the class name, so it is "UZUMID.moshi".
     */
    class IdServiceTag : ServiceTag("UZUMID") {
        companion object {
            @JvmField
            val instance = IdServiceTag()
        }
    }

    class AnalyticsTag : ServiceTag("ANALYTICS") {
        companion object {
            @JvmField
            val instance = AnalyticsTag()
        }
    }

    class ChatTag : ServiceTag("CHAT") {
        companion object {
            @JvmField
            val instance = ChatTag()
        }
    }

    class StreamersTag : ServiceTag("STREAMERS") {
        companion object {
            @JvmField
            val instance = StreamersTag()
        }
    }

    class NotificationTag : ServiceTag("NOTIFICATION") {
        companion object {
            @JvmField
            val instance = NotificationTag()
        }
    }
}
