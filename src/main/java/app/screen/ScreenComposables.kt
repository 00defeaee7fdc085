/*
 * Holds a shared composable lambda that emits no UI.
 */
package app.screen

import androidx.compose.runtime.Composable

object ScreenComposables {
  val contentLambda: @Composable () -> Unit = { }
}
