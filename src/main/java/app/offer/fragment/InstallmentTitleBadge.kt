/*
 * Badge shown in an installment title; all four fields are required.
 */
package app.offer.fragment

data class InstallmentTitleBadge (
    val id: Int,
    val backgroundColor: String,
    val text: String,
    val textColor: String
)
