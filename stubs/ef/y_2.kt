// Thin class under the used R8 name: a merged static helper whose members hand on to Apollo (type conditions) and
// Compose (packed IntOffset and CornerRadius).
package ef

import com.apollographql.apollo3.api.AdapterContext
import com.apollographql.apollo3.api.BPossibleTypes
import com.apollographql.apollo3.api.BTerm
import com.apollographql.apollo3.api.BooleanExpression
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import q9.m_2

object y_2 {
    /** Apollo possibleTypes(vararg typenames) */
    @JvmStatic
    fun D(vararg typenames: String): BooleanExpression<BPossibleTypes> = possibleTypes(*typenames)

    /** Apollo BooleanExpression.evaluate(variables, typename, adapterContext) */
    @JvmStatic
    fun w(expression: BooleanExpression<BTerm>, variables: Set<String>, typename: String?, context: AdapterContext): Boolean =
        expression.evaluate(variables, typename, context, null)

    /** Compose IntOffset(x, y) in its packing (the packed value is internal to Compose): x high, y low */
    @JvmStatic
    fun k(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    /** Compose CornerRadius(x, y) in its packing: x's float bits high, y's low */
    @JvmStatic
    fun j(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun w(expression: BooleanExpression<BTerm>, variables: Set<String>, typename: String?, context: m_2.Context): Boolean =
        w(expression, variables, typename, context.context)

}
