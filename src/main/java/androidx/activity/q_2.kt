/*
 * Implements a() by passing itself to the lambda given at construction.
 */
package androidx.activity

class q_2(
    val d: (o_2) -> Unit,
    enabled: Boolean,
) : o_2(enabled) {
    override fun a() = d(this)
}
