/*
 * Gson strategy that skips any field named serialVersionUID or CREATOR in every class, matching on
 * the name alone. It never skips a whole class.
 */
package serialization

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class FieldExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean {
        return excludedFieldNames.contains(f.name)
    }

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false

    companion object {
        private val excludedFieldNames = arrayListOf("serialVersionUID", "CREATOR")
    }
}
