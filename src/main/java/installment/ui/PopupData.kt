package installment.ui

/**
 * What the promo installment popup shows, as PromoPaymentOptionCollector builds it: the option's
 * texts and steps, its limit messages, the landing [link] and the limit form's [cardLink], and the
 * user's limit flags.
 */
data class PopupData(
    val isActive: Boolean,
    val title: String,
    val subtitle: String,
    val steps: List<PlanUi>?,
    val descriptions: List<InstallmentLimitUi>,
    val link: String,
    val cardLink: String,
    val isAuthorized: Boolean,
    val hasInstallmentLimit: Boolean,
    val isInstallmentLimitAvailable: Boolean,
    val availableLimits: Map<String, AvailableLimitUi>,
)

/** One numbered step of the installment plan. */
data class PlanUi(val step: Int, val title: String, val description: String?)

/** One limit message; [showExclamationMark] marks the ones that need the user's attention. */
data class InstallmentLimitUi(val message: String, val showExclamationMark: Boolean)

/** The limit status of one available limit, as the service names it. */
data class AvailableLimitUi(val status: String)
