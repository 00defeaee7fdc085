/*
 * PaymentState created per instance, with one read-only text property fixed at construction.
 */
package app.links

class Initial : PaymentState() {
    val text: String = ""
}
