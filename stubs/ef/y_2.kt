// Only the Apollo members of the R8-merged helper ef.y_2 (the libraries helper owns the class):
// D = Apollo possibleTypes, w = Apollo BooleanExpression.evaluate.
package ef

import com.apollographql.apollo3.api.AdapterContext
import com.apollographql.apollo3.api.BPossibleTypes
import com.apollographql.apollo3.api.BTerm
import com.apollographql.apollo3.api.BooleanExpression
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import q9.m_2

object y_2 {
    @JvmStatic
    fun D(vararg typenames: String): BooleanExpression<BPossibleTypes> = possibleTypes(*typenames)

    @JvmStatic
    fun w(expression: BooleanExpression<BTerm>, variables: Set<String>, typename: String?, context: AdapterContext): Boolean =
        expression.evaluate(variables, typename, context, null)

    @JvmStatic
    fun w(expression: BooleanExpression<BTerm>, variables: Set<String>, typename: String?, context: m_2.Context): Boolean =
        w(expression, variables, typename, context.context)
}
