package app.productreviews.type

import app.input.keys.roundNegated
import com.apollographql.apollo3.api.CustomScalarType

/** The reviews query's date scalar: the same date scalar as [roundNegated] (epoch milliseconds as a Long). */
object Round {
    val type: CustomScalarType = roundNegated
}
