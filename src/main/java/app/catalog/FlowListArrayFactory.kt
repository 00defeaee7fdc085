/*
 * Builds an array with one null slot per given flow; the flows themselves are only counted.
 */
package app.catalog

import kotlinx.coroutines.flow.Flow

class FlowListArrayFactory(private val flows: Array<Flow<Any>>) : Function0<Array<List<Any?>?>> {
    override fun invoke(): Array<List<Any?>?> {
        return arrayOfNulls<List<Any?>>(flows.size)
    }
}
