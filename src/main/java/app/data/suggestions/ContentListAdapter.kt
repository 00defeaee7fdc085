/*
 * Reads and writes the object that holds the main-page content list, converting the JSON array
 * under "content" into a list of nullable Content entries. Each entry goes through
 * ContentBlockAdapter wrapped in obj(true) and nullable(), so a null element stays null and every
 * object is buffered for ContentBlockAdapter's rewinds.
 */
package app.data.suggestions

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.query.MainPageCategoriesQuery

object ContentListAdapter: Adapter<MainPageCategoriesQuery.Main>{

    val contentKeys = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainPageCategoriesQuery.Main {

        var content:ArrayList<MainPageCategoriesQuery.Content?>? = null

        // A repeated "content" key replaces the earlier list; the loop ends on the first other
        // result from selectName.
        while(true){
            when (reader.selectName(contentKeys)) {
                0 -> {
                    val contentBlockAdapter = ContentBlockAdapter.obj(true).nullable()
                    reader.beginArray()
                    val list = ArrayList<MainPageCategoriesQuery.Content?>()
                    while (reader.hasNext()) {
                        list.add(contentBlockAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                    content = list
                }
                else -> break
            }
        }
        // Throws NullPointerException when the object has no "content" field.
        val _content = content!!
        return MainPageCategoriesQuery.Main(_content)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MainPageCategoriesQuery.Main,
    ) {
        writer.name("content")
        ContentBlockAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters,value.content)
    }

}
