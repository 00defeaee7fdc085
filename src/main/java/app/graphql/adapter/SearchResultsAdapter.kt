/*
 * Reads and writes the makeSearch result of GetFiltersQuery: the adult flag, total, facets,
 * selected category, category tree and corrected query text. facets and selectedCategory use
 * nullable, unbuffered ObjectAdapters over SearchFiltersAdapter and IdTitleAdapter. categoryTree
 * is a required array, read and written element by element through CategoryAdapter. Output fields
 * follow RESPONSE_NAMES order.
 */
package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.search.filters.GetFiltersQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchResultsAdapter : Adapter<GetFiltersQuery.MakeSearch> {
   /**
    * Each name's index picks the branch in fromJson. For example, "categoryTree" at index 4 takes
    * the hand-written array branch.
    */
   val RESPONSE_NAMES = listOf("mayHaveAdultContent", "total", "facets", "selectedCategory", "categoryTree", "correctedQueryText")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFiltersQuery.MakeSearch {
      var __selectedCategory: GetFiltersQuery.SelectedCategory? = null
      var __faceTotal:Int? = null
      var __categoryTree: kotlin.collections.List<GetFiltersQuery.CategoryTree>? = null
      var __correctedQueryText: String? = null
      var __facets:kotlin.collections.List<GetFiltersQuery.Facet>? = null
      var __adult:Boolean? = null

      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __adult = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)

            1 -> __faceTotal = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)

            // The field may be null, but each facet inside the list must be an object.
            2 -> __facets = Adapters.nullable(ListAdapter(
               ObjectAdapter(SearchFiltersAdapter,false)
            )).fromJson(reader, customScalarAdapters)

            // A JSON null gives a null selected category, and an object goes to IdTitleAdapter,
            // which needs both id and title.
            3 -> __selectedCategory = Adapters.nullable(
               ObjectAdapter(IdTitleAdapter,false)
            ).fromJson(reader, customScalarAdapters)

            // categoryTree has no nullable wrapper, so a JSON null makes beginArray throw, while
            // [] gives an empty list.
            4 -> {
               // The unbuffered adapter opens and closes each element's object around
               // CategoryAdapter.fromJson.
               val categoryAdapter = ObjectAdapter(CategoryAdapter,false)
               reader.beginArray()
               val categories = ArrayList<GetFiltersQuery.CategoryTree>()
               while (reader.hasNext()) {
                  categories.add(categoryAdapter.fromJson(reader, customScalarAdapters))
               }
               reader.endArray()
               __categoryTree = categories
            }

            5 -> __correctedQueryText = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

            else -> break
         }
      }

      // The arguments are positional and must follow the constructor's parameter order.
      // mayHaveAdultContent, total and categoryTree throw a NullPointerException when missing, and
      // the other three may be null.
      return GetFiltersQuery.MakeSearch(
         __adult!!,
         __faceTotal!!,
         __facets,
         __selectedCategory,
         __categoryTree!!,
         __correctedQueryText,
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFiltersQuery.MakeSearch) {
      writer.name("mayHaveAdultContent")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.mayHaveAdultContent)

      writer.name("total")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.total)

      writer.name("facets")
      Adapters.nullable(ListAdapter(
         ObjectAdapter(SearchFiltersAdapter,false)
      )).toJson(writer, customScalarAdapters, value.facets)

      writer.name("selectedCategory")
      Adapters.nullable(
         ObjectAdapter(IdTitleAdapter,false)
      ).toJson(writer, customScalarAdapters, value.selectedCategory)

      writer.name("categoryTree")
      // Each element gets its own beginObject and endObject here, matching the ObjectAdapter used
      // when reading.
      writer.beginArray()
      for (category in value.categoryTree) {
         writer.beginObject()
         CategoryAdapter.toJson(writer, customScalarAdapters, category)
         writer.endObject()
      }
      writer.endArray()

      writer.name("correctedQueryText")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.correctedQueryText)
   }
}
