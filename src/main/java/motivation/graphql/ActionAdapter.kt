/*
 * Reads and writes one entry of the actions list. It first finds __typename, then, when that type
 * matches MotivationAction, re-reads the same object through OnMotivationActionAdapter to fill the
 * fragment.
 */
package motivation.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ActionAdapter : Adapter<ProductMotivationQlModel.Action> {

    /**
     * The only field this pass looks for; the fragment adapter reads the remaining fields on the
     * second pass.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductMotivationQlModel.Action {
      var typename: String? = null
      // selectName returns the index of a listed name, and the loop stops on any other result,
      // which ends this pass over the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object without __typename fails here with IllegalStateException, because the type
      // decides whether the fragment is read.
      check(typename != null) { "__typename was not found" }

      val __typename = typename

      // The buffered object is read again as the MotivationAction fragment
      val onMotivationAction = if (possibleTypes("MotivationAction").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding only works on a buffered reader. ProductMotivationModelAdapter wraps this
        // adapter with obj(true) for that reason. Example: a typename of "MotivationAction" takes
        // this branch; any other typename leaves onMotivationAction null.
        reader.rewind()
        OnMotivationActionAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return ProductMotivationQlModel.Action(
        __typename = __typename,
        onMotivationAction = onMotivationAction
      )
    }

    /**
     * Writes the fields without opening an object, since the obj wrapper around this adapter does
     * that. Fragment fields are written flat into the same object, and only when
     * onMotivationAction is non-null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductMotivationQlModel.Action) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onMotivationAction?.let { OnMotivationActionAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }
