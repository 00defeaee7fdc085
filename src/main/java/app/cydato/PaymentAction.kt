/*
 * Closed set of payment events: selecting, confirming or requesting info on a period option, or
 * clicking a link.
 */
package app.cydato

import ru.mivevik.feature.payment.methods.data.model.response.PeriodOption

sealed interface PaymentAction {
    class PeriodSelected(val option: PeriodOption) : PaymentAction

    class InfoClicked(val info: PeriodOption.Info?) : PaymentAction

    class PeriodConfirmed(val option: PeriodOption) : PaymentAction

    class LinkClicked(val link: String) : PaymentAction
}
