package ru.mivevik.feature.payment.methods.data.model.response

/** The state of a payment method in the back end's answer, as PaymentMethodMapper reads it. */
enum class ResponseState {
    Active,
    Blocked,
    Error,
    Disabled,
    Unauthorized
}
