// Apollo Kotlin 3 JSON types under the readable names that the code imports from u9.
package u9

typealias JsonReader = com.apollographql.apollo3.api.json.JsonReader
typealias JsonWriter = com.apollographql.apollo3.api.json.JsonWriter
