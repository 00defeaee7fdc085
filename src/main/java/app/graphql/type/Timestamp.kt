package app.graphql.type

import app.input.keys.roundNegated
import com.apollographql.apollo3.api.CustomScalarType

/** The schema's Timestamp scalar: the same date scalar as [roundNegated] (epoch milliseconds as a Long). */
object Timestamp {
    val type: CustomScalarType = roundNegated
}
