/*
 * Describes one payment option: active flag, titles, tab name, link, descriptions and optional
 * steps.
 */
package installment.model

data class PaymentOption(
    val active: Boolean,
    val descriptions: List<Description>,
    val link: String,
    val optionId: Int,
    val subTitle: String,
    val tabName: String,
    val title: String,
    val stepDefinitions: List<InstallmentStep>?
)
