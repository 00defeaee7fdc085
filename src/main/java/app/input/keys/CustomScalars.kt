package app.input.keys

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The schema's date scalar, read as epoch milliseconds: a Kotlin Long, which Apollo's
 * CustomScalarAdapters answers with its Long adapter unless the client registers another.
 */
val roundNegated = CustomScalarType("Long", "kotlin.Long")
