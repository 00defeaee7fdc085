/*
 * Stateless singleton function doing nothing, supplied as AddressContent's onMarkerClick argument.
 */
package vm

internal object NoOpRunnable : () -> Unit {
	override fun invoke() = Unit
}
