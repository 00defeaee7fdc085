/*
 * Reads and writes the data root of MainPageCategoriesQuery, whose single field "main" is parsed
 * by ContentListAdapter.
 */
package app.data.suggestions

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.query.MainPageCategoriesQuery

object MainAdapter : Adapter<MainPageCategoriesQuery.Data> {


    val mainKeys= listOf("main")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MainPageCategoriesQuery.Data {

        var main:MainPageCategoriesQuery.Main? = null
        while(true) {
            when (reader.selectName(mainKeys)) {
                // obj(false) streams the object without buffering, which is enough because
                // ContentListAdapter never rewinds; buffering happens one level down, for each
                // content element.
                0 -> main = ContentListAdapter.obj(false).fromJson(reader,customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException when the response has no "main" field.
        return MainPageCategoriesQuery.Data(main!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MainPageCategoriesQuery.Data,
    ) {

        writer.name("main")
        ContentListAdapter.obj(false).toJson(writer, customScalarAdapters, value.main)
      }

}
