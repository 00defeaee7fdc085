// The tree's name for Apollo Kotlin 3's Query (an operation that an interceptor of the tree's own chain tells apart).
package operation

typealias Query = com.apollographql.apollo3.api.Query<*>
