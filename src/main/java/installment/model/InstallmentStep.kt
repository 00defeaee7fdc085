/*
 * One numbered step with a title and an optional description.
 */
package installment.model

data class InstallmentStep(
    val step: Int,
    val title: String,
    val description: String?
)
