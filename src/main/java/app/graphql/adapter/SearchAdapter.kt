/*
 * Reads and writes the makeSearch result of SearchQuery. Scalar fields go through the shared
 * Adapters, and nested parts go to CategoryAdapter2, OfferCategoryAdapter, CampaignAdapter,
 * ItemsAdapter and ItemAdapter. category, offerCategory and the fast-category entries use buffered
 * ObjectAdapters because their adapters rewind to read the same object twice, while campaigns and
 * items use unbuffered ones. fastCategories is handled by hand as a required array, and toJson
 * writes fields in RESPONSE_NAMES order while fromJson accepts any order.
 */
package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.search.filters.SearchQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import util3.ViewFinder

object SearchAdapter : Adapter<SearchQuery.MakeSearch> {
   /**
    * Each name's position is its branch number in the when of fromJson, so inserting a name shifts
    * every later branch. For example, "items" is at index 7 and "fastCategories" at 8.
    */
   val RESPONSE_NAMES = listOf("id", "mayHaveAdultContent", "total", "categoryFullMatch", "category", "offerCategory", "todayDealOfferSelectors", "items", "fastCategories", "queryText", "correctedQueryText")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.MakeSearch {
      var __id: String? = null
      var __adult:Boolean? = null
      var __category: SearchQuery.Category? = null
      var __categoryFullMatch:Boolean? = null
      var __todayDealOfferSelectors: List<SearchQuery.TodayDealOfferSelector?>? = null
      var __items: List<SearchQuery.Item>? = null
      var __fastCategories: List<SearchQuery.SolvoRio>? =null
      var __total:Int? = null
      var __offerCategory: SearchQuery.OfferCategory? = null
      var __queryText: String? = null
      var __correctedQueryText: String? = null
      // Each pass handles one known field, and the loop ends once selectName returns a value
      // outside 0 to 10.
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> __adult = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
            2 -> __total = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
            3-> __categoryFullMatch = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
            // The nullable wrapper returns null for a JSON null. The buffered ObjectAdapter lets
            // CategoryAdapter2 rewind and read its SearchCategoryQlModel from the same object.
            4 -> __category = Adapters.nullable(ObjectAdapter(CategoryAdapter2,true)).fromJson(reader, customScalarAdapters)
            5 -> __offerCategory = Adapters.nullable(ObjectAdapter(OfferCategoryAdapter,true)).fromJson(reader, customScalarAdapters)
            // Both the list and each element may be null, so an array such as [null, {...}] yields
            // a list whose first entry is null.
            6 -> __todayDealOfferSelectors = Adapters.nullable(ListAdapter(Adapters.nullable(ObjectAdapter(
               CampaignAdapter, false)))).fromJson(reader, customScalarAdapters)
            // The list itself may be null, but each element must be an object.
            7 -> __items = Adapters.nullable(ListAdapter(ObjectAdapter(
               ItemsAdapter,false))).fromJson(reader, customScalarAdapters)
            // This array has no nullable wrapper. A JSON null here makes beginArray throw, while
            // an empty array gives an empty list.
            8 -> {
               // One buffered adapter instance is reused for every entry, so ItemAdapter can
               // rewind within each object.
               val solvoRioAdapter = ObjectAdapter(ItemAdapter,true)
               reader.beginArray()
               val fastCategories = ArrayList<SearchQuery.SolvoRio>()
               while (reader.hasNext()) {
                  fastCategories.add(solvoRioAdapter.fromJson(reader, customScalarAdapters))
               }
               reader.endArray()
               __fastCategories = fastCategories
            }
            9 -> __queryText = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
            10 -> __correctedQueryText = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      // id, mayHaveAdultContent, total, categoryFullMatch and fastCategories are required and
      // throw a NullPointerException when missing, while the other six fields may stay null.
      return SearchQuery.MakeSearch(
         id = __id!!,
         mayHaveAdultContent = __adult!!,
         total = __total!!,
         categoryFullMatch = __categoryFullMatch!!,
         category =  __category,
         offerCategory = __offerCategory,
         todayDealOfferSelectors =__todayDealOfferSelectors,
         items =  __items,
         fastCategories = __fastCategories!!,
         queryText = __queryText,
         correctedQueryText = __correctedQueryText,
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.MakeSearch) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("mayHaveAdultContent")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.mayHaveAdultContent)
      writer.name("total")
     Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("categoryFullMatch")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.categoryFullMatch)
      writer.name("category")
      Adapters.nullable(ObjectAdapter(CategoryAdapter2,true)).toJson(writer, customScalarAdapters, value.category)
      writer.name("offerCategory")
      Adapters.nullable(ObjectAdapter(OfferCategoryAdapter,true)).toJson(writer, customScalarAdapters, value.offerCategory)
      writer.name("todayDealOfferSelectors")
      Adapters.nullable(ListAdapter(Adapters.nullable(
         ObjectAdapter(CampaignAdapter,false)))).toJson(writer, customScalarAdapters, value.todayDealOfferSelectors)
      writer.name("items")
      Adapters.nullable(ListAdapter(ObjectAdapter(
         ItemsAdapter,false))).toJson(writer, customScalarAdapters, value.items)
      writer.name("fastCategories")
      // Each entry is written as its own object, with ItemAdapter filling its fields between the
      // object's start and end.
      writer.beginArray()
      for (solvoRio in value.fastCategories) {
         // A MapJsonWriter already builds values in memory, so entries go straight into it, and
         // any other writer gets each entry through a separate buffer.
         if (writer !is MapJsonWriter) {
            // Buffered fragments are written into a map first and then copied into the target writer
            val bufferWriter = MapJsonWriter()
            bufferWriter.beginObject()
            ItemAdapter.toJson(bufferWriter, customScalarAdapters, solvoRio)
            bufferWriter.endObject()
            // The non-null assertion relies on the beginObject and endObject pair above having
            // produced a root map.
            ViewFinder.writeAny(writer, bufferWriter.root()!!)
         } else {
            writer.beginObject()
            ItemAdapter.toJson(writer, customScalarAdapters, solvoRio)
            writer.endObject()
         }
      }
      writer.endArray()
      writer.name("queryText")
      // queryText and correctedQueryText use the nullable string adapter, so null values are
      // written as JSON null.
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.queryText)
      writer.name("correctedQueryText")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.correctedQueryText)
   }
}
