/*
 * A no-argument callback that runs action only when disabled is false, and does nothing when
 * action is null.
 */
package app.rating

class ConditionalCallback(
    val disabled: Boolean,
    val action: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        if (disabled.not()) {
            action?.invoke()
        }
    }
}
