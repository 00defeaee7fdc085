// Apollo Kotlin 3 JSON types under the names that the code imports from app.graphql.json.
package app.graphql.json

typealias JsonReader2 = com.apollographql.apollo3.api.json.JsonReader
typealias JsonWriter = com.apollographql.apollo3.api.json.JsonWriter
typealias JsonBufferWriter = com.apollographql.apollo3.api.json.MapJsonWriter
