/*
 * Singleton no-argument function with an empty body, used as a marker-click callback.
 */
package vm

internal object NoOpCallback : () -> Unit {
	override fun invoke() = Unit
}
