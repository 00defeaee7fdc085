/*
 * Pairs a description text with a flag marking it active.
 */
package installment.model

data class Description(
    val active: Boolean,
    val description: String,
)
