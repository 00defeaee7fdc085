// The tree's name for Apollo Kotlin 3's ApolloRequest (what an interceptor of the tree's own interceptor chain takes).
package operation

typealias Request = com.apollographql.apollo3.api.ApolloRequest<*>
