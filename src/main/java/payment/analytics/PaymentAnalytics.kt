/*
 * Reports payment analytics events to KEAnalytics: availability events from the instance methods
 * and button clicks from the companion functions. The instance methods keep two sets, so each
 * payment type and each installment plan ID is handled at most once per PaymentAnalytics instance,
 * and a new instance starts empty. The companion functions keep no state and send an event on
 * every call. Plan IDs "6", "12" and "003" map to named 6-, 12- and 3-month buttons.
 */
package payment.analytics

import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.CydatoPaymentMethodProperties
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.data_classes.PaymentMethodProperties
import events.EventSink
import payment.options.PaymentMethod
import data.payment.PaymentMethod as PaymentType
import ru.mivevik.feature.payment.methods.data.model.response.PeriodOption

class PaymentAnalytics(internal val analyticsSource: EventSink) {

    /**
     * Holds the payment types already passed to reportPaymentMethodAvailable, whether or not an
     * event was sent for them.
     */
    private val sentMethods = mutableSetOf<PaymentType>()
    /**
     * Holds the plan IDs already reported as available. An ID is only added after the null and
     * status checks pass.
     */
    private val reportedOptions = mutableSetOf<String>()

    // Paymart options available/unavailable
    fun reportPeriodOptionAvailable(periodOption: PeriodOption, pageType: PageType) {
        // An option without a plan ID is dropped and is not remembered.
        val planId = periodOption.installmentPlanId ?: return
        if (planId in reportedOptions) return

        // A plan whose status is neither Available nor Unavailable returns here unrecorded, so a
        // later call can still report it once its status qualifies.
        if (periodOption.status !in listOf(PeriodOption.Status.Available, PeriodOption.Status.Unavailable)) return

        // The ID is recorded before sending, so a second call with the same plan ID sends nothing,
        // even on a different page type.
        reportedOptions.add(planId)

        // Map plan ID to analytics name
        val buttonName = when (planId) {
            "6" -> "PAYMART_OPTION_6M"
            "12" -> "PAYMART_OPTION_12M"
            "003" -> "PAYMART_OPTION_3M"
            else -> null
        }

        // For example, plan "003" on page P sends PAYMENT_AVAILABLE with the name
        // PAYMART_OPTION_3M, P's value and "003". An unmapped ID is still sent, with a null name.
        KEAnalytics.reportEvents(
            listOf(
                KEAnalytics.createEvent(
                    EventTypes.PAYMENT_AVAILABLE,
                    CydatoPaymentMethodProperties(
                        buttonName,
                        pageType.value,
                        planId
                    )
                )
            )
        )
    }

    // Payment types available
    fun reportPaymentMethodAvailable(method: PaymentMethod, pageType: PageType) {
        if (method.type in sentMethods) return
        // Marked before the option check, so a UZUM_CYDATO method with no eligible options now is
        // never reported by this instance, even if options appear later. Other types are marked
        // but send nothing.
        sentMethods.add(method.type)

        // Reported only for PAYMART
        if (method.type == PaymentType.UZUM_CYDATO) {
            // Null params or null periodOptions count as having no options, and an empty list also
            // gives false through any.
            val hasAnyOption = method.params?.periodOptions?.any {
                it.status == PeriodOption.Status.Available ||
                it.status == PeriodOption.Status.Unavailable
            } ?: false

            if (!hasAnyOption) return

            KEAnalytics.reportEvents(
                listOf(
                    KEAnalytics.createEvent(
                        EventTypes.PAYMENT_AVAILABLE,
                        PaymentMethodProperties(
                            "PAYMART_PAYMENT_TYPE",
                            pageType.value
                        )
                    )
                )
            )
        }
    }

    companion object {
        /**
         * Sends BUTTON_CLICKED on every call, with no deduplication. The when is used as an
         * expression without an else branch, so it must stay exhaustive over PaymentType to
         * compile.
         */
        fun reportPaymentMethodClick(paymentType: PaymentType, pageType: PageType) {
            val properties = when (paymentType) {
                PaymentType.CARD -> PaymentMethodProperties(
                    "PAY_BY_CARD",
                    pageType.value,
                )

                PaymentType.DOLYAME -> PaymentMethodProperties(
                    "PAY_BY_DOLYAME",
                    pageType.value,
                )

                PaymentType.POST_PAID -> PaymentMethodProperties(
                    "PAY_BY_POST_PAID",
                    pageType.value,
                )

                // UZUM_CYDATO is reported under the PAYMART name, which is the same name
                // reportPaymartClick sends.
                PaymentType.UZUM_CYDATO -> PaymentMethodProperties(
                    "PAY_BY_PAYMART",
                    pageType.value,
                )

                PaymentType.UZUMCHECKOUT -> PaymentMethodProperties(
                    "PAY_BY_UZUM_CHECKOUT",
                    pageType.value,
                )

                PaymentType.UZCARD -> PaymentMethodProperties(
                    "PAY_BY_UZCARD",
                    pageType.value,
                )
            }

            KEAnalytics.reportEvents(
                listOf(
                    KEAnalytics.createEvent(
                        EventTypes.BUTTON_CLICKED,
                        properties
                    )
                )
            )
        }

        fun reportCydatoClick(periodOption: PeriodOption, pageType: PageType) {
            // planId may be null here. Unlike in reportPeriodOptionAvailable, a null ID is not
            // skipped: it falls to the else branch and is sent with a null name.
            val planId = periodOption.installmentPlanId

            // Map plan ID to analytics name
            val properties = when (planId) {
                "6" -> CydatoPaymentMethodProperties(
                    "PAY_BY_PAYMART_6M",
                    pageType.value,
                    planId
                )
                "12" -> CydatoPaymentMethodProperties(
                    "PAY_BY_PAYMART_12M",
                    pageType.value,
                    planId
                )
                "003" -> CydatoPaymentMethodProperties(
                    "PAY_BY_PAYMART_3M",
                    pageType.value,
                    planId
                )
                else -> CydatoPaymentMethodProperties(
                    null,
                    pageType.value,
                    planId
                )
            }

            KEAnalytics.reportEvents(
                listOf(
                    KEAnalytics.createEvent(
                        EventTypes.BUTTON_CLICKED,
                        properties
                    )
                )
            )
        }

        /**
         * Passes originId through as it is, null included, as the third PaymentMethodProperties
         * argument.
         */
        fun reportPaymartClick(pageType: PageType, originId: Boolean?) {
            KEAnalytics.reportEvents(
                listOf(
                    KEAnalytics.createEvent(
                        EventTypes.BUTTON_CLICKED,
                        PaymentMethodProperties(
                            "PAY_BY_PAYMART",
                            pageType.value,
                            originId,
                        ),
                    )
                )
            )
        }
    }
}
