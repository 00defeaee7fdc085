/*
 * Loads one payment option and emits it as a Success state for the popup. It first refreshes the
 * language and, for authorized users, the stored limit data. It then fetches the option content by
 * option ids and SKU. Flags derived from the stored limit data set the query of the option link,
 * and the content, flags and limits are mapped into PopupData. A page view event is reported only
 * after the emit returns.
 */
package installment.popup

import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.data_classes.PageTypeProperties
import installment.model.LimitStatus
import installment.model.UserStatus
import installment.ui.AvailableLimitUi
import installment.ui.InstallmentLimitUi
import installment.ui.PlanUi
import installment.ui.PopupData
import kotlinx.coroutines.flow.FlowCollector

internal class PromoPaymentOptionCollector(
    private val viewModel: PromoInstallmentPopupViewModel
) {

    suspend fun collect(collector: FlowCollector<PaymentOptionState>) {
        // This must finish before the emit below, because that emit reads languageFlow.value.
        viewModel.loadAppLanguage()

        val isAuthorized = viewModel.authorizationChecker()

        if (isAuthorized) {
            val deeplink = "example://product/${viewModel.arguments.productId}"
            // Only authorized users refresh viewModel.paymentOption; otherwise it keeps its
            // previous value, the initial CydatoLimit() on first load.
            viewModel.paymentOption = viewModel.deepLinkResolver.resolve(deeplink)
        }

        val paymentOption = viewModel.installmentRepository.getPaymentOption(
            viewModel.arguments.optionIds,
            viewModel.arguments.skuId
        )

        val cardLink = viewModel.paymentOption.webViewUrl

        // A banned user gets false for both flags. At most one flag is true, because each one
        // needs a different limit status.
        val hasInstallmentLimit = viewModel.paymentOption.userStatus != UserStatus.BANNED &&
            (viewModel.paymentOption.limitStatus == LimitStatus.RECEIVED ||
                viewModel.paymentOption.limitStatus == LimitStatus.HAS_OVERDUE)

        val isInstallmentLimitAvailable = viewModel.paymentOption.userStatus != UserStatus.BANNED &&
            viewModel.paymentOption.limitStatus == LimitStatus.NOT_RECEIVED

        // Example: an authorized user with RECEIVED gives
        // link?isAuthorized=true&hasInstallmentLimit=true&isWebview=true. An authorized user with
        // NOT_RECEIVED adds hasInstallmentLimit=false&isInstallmentLimitAvailable=true. An
        // unauthorized user gives link?isAuthorized=false&isWebview=true.
        var link = paymentOption.link

        link += "?isAuthorized=$isAuthorized"

        if (isAuthorized) {
            link += "&hasInstallmentLimit=$hasInstallmentLimit"
        }

        if (isAuthorized && !hasInstallmentLimit) {
            link += "&isInstallmentLimitAvailable=$isInstallmentLimitAvailable"
        }

        link += "&isWebview=true"

        val data = PopupData(
            isActive = paymentOption.active,
            title = paymentOption.title,
            subtitle = paymentOption.subTitle,
            steps = paymentOption.stepDefinitions?.map {
                PlanUi(
                    step = it.step,
                    title = it.title,
                    description = it.description
                )
            },
            descriptions = paymentOption.descriptions.map {
                InstallmentLimitUi(
                    message = it.description,
                    showExclamationMark = it.active
                )
            },
            link = link,
            cardLink = cardLink,
            isAuthorized = isAuthorized,
            hasInstallmentLimit = hasInstallmentLimit,
            isInstallmentLimitAvailable = isInstallmentLimitAvailable,
            availableLimits = viewModel.paymentOption.availableLimits.mapValues {
                AvailableLimitUi(
                    status = it.value.limitStatus
                )
            }
        )

        collector.emit(
            PaymentOptionState.Success(
                popupData = data,
                appLanguage = viewModel.languageFlow.value,
                isUserAuthorized = viewModel.authorizationChecker()
            )
        )

        KEAnalytics.reportEvents(
            mutableListOf(
                KEAnalytics.createEvent(
                    EventTypes.PAGE_VIEW,
                    PageTypeProperties(PageType.INSTALLMENT_POPUP_PDP.value)
                )
            )
        )
    }
}
