// The checkout screen, its view model and state stand in package checkout; this package's helpers name them here.
package app.checkout3

typealias CheckoutFragment = checkout.CheckoutFragment

typealias CheckoutViewModel = checkout.CheckoutViewModel

typealias CheckoutState = checkout.CheckoutState
