package paymentresult.analytics

import events.EventTarget

/** The payment result screen's analytics: the target its events are sent to. */
class PaymentResultAnalytics(val sender: EventTarget)
