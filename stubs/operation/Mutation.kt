// The tree's name for Apollo Kotlin 3's Mutation (an operation that an interceptor of the tree's own chain tells apart).
package operation

typealias Mutation = com.apollographql.apollo3.api.Mutation<*>
