// The checkout screen is checkout.CheckoutFragment; this package's helpers name it here.
package app.checkout3

typealias CheckoutFragment = checkout.CheckoutFragment
