package json.core

/** A JSON number kept as the text it was written with (as Apollo's JsonNumber). */
typealias JsonValue = com.apollographql.apollo3.api.json.JsonNumber
