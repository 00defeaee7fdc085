// Thin class: Apollo Kotlin 3 MapJsonWriter (the buffering writer) under its obfuscated name.
package u9

import com.apollographql.apollo3.api.json.MapJsonWriter

class h_2 : f_2(MapJsonWriter()) {
    /** The buffered value, as MapJsonWriter.root(). */
    fun e(): Any? = (writer as MapJsonWriter).root()
}
