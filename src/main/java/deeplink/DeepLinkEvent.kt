/*
 * Defines the events the deep-link view model emits; Idle is the only case.
 */
package deeplink

sealed class DeepLinkEvent {
	object Idle: DeepLinkEvent()
}
