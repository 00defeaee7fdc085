/*
 * Holds one PaymentInner in a public read-only property, adding nothing else.
 */
package app.payment.wrapper

import app.payment.inner.PaymentInner

class PaymentWrapper(val inner: PaymentInner)
