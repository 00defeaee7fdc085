/*
 * Closed set of three argument-free actions for the Pepsi screen.
 */
package pepsi

sealed interface PepsiAction {
    object RetryAction : PepsiAction
    object DismissAction : PepsiAction
    object ClickAction : PepsiAction
}
