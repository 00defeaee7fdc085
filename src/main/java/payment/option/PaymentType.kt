/*
 * Payment kinds; ProductSkuPaymentOption parcels these by constant name.
 */
package payment.option

enum class PaymentType {
    INSTALLMENT, UNKNOWN
}
