/*
 * Declares an empty final class with no declared members.
 */
package app.payment.ui2;

public final class PaymentStageMapping {
}
