// Apollo Kotlin 3's ApolloClient under the name the cart's amount update gives it.
package app.preferences

typealias PreferenceStore = com.apollographql.apollo3.ApolloClient
