/*
 * Stateless singleton function that returns Unit, supplied as AddressContent's action argument.
 */
package vm

internal object NoOpHandler : () -> Unit {
	override fun invoke() = Unit
}
