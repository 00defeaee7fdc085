// Apollo Kotlin 3's ApolloClient under the name the item-list gateways (cart items, items awaiting a review) give it.
package app.store

typealias PreferenceStore = com.apollographql.apollo3.ApolloClient
