/*
 * A Moshi factory that answers only for the exact type FiltersAppliedProperties. It wraps that
 * type's normal adapter so that null fields are written out.
 */
package filters.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import ru.mivevik.feature.filter.filters.analytics.data.FiltersAppliedProperties

class FiltersAppliedJsonAdapterFactory : JsonAdapter.Factory {
  private val adapterClass = FiltersAppliedProperties::class.java

  override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
    if (adapterClass == type) {
      // nextAdapter skips this factory, so asking for the same type here does not recurse back
      // into create.
      val adapter = moshi.nextAdapter<Any>(this, type, annotations)

      return SerializeNullsJsonAdapter(adapter)
    }

    return null
  }
}
