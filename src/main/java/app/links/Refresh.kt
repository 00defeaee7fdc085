/*
 * PaymentAction without fields, declared as a class rather than a singleton.
 */
package app.links

class Refresh : PaymentAction()
