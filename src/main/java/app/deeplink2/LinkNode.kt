package app.deeplink2

import android.net.Uri
import java.io.Serializable

/**
 * One segment of a parsed link: the root is a route enum constant, deeper segments are
 * SegmentNode. Metadata taken from id segments is shared by all nodes of the link.
 */
interface LinkNode : Serializable {
    var nextNode: LinkNode?
    var segment: String?
    var host: String?
    var query: String?

    fun cleanMetaData() = metaData.clear()

    fun getMetaData(key: String): String? = Companion.getMetaData(key)

    fun setMetaData(key: String, value: String?) {
        metaData[key] = value
    }

    fun getQueryProperty(key: String): String? =
        query?.let { Uri.Builder().encodedQuery(it).build().getQueryParameter(key) }

    companion object {
        val metaData: MutableMap<String, String?> = HashMap()

        fun getMetaData(key: String): String? = metaData[key]
    }
}
