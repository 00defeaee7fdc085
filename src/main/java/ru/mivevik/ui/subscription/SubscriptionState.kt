/*
 * Outcomes of a subscription attempt that the screen renders.
 */
package ru.mivevik.ui.subscription

sealed class SubscriptionState {
  object Success : SubscriptionState()
  object Failed : SubscriptionState()
  object EmailInvalid : SubscriptionState()
}
