/*
 * Abstraction over a suspending search call that takes filters and a paging pair, so callers can
 * invoke an implementation such as MakeSearchImpl like a function.
 */
package search.data

import app.parcel.IntPair
import app.parcel.ValueHolder
import app.search.query.NewSearchQuery

interface SearchGateway {
    suspend operator fun invoke(filters: ValueHolder, paging: IntPair): NewSearchQuery.MakeSearch
}
