/*
 * A function object that writes each Placeable it receives into slot 0 of the shared array.
 */
package app.layout

import androidx.compose.ui.layout.Placeable

class FirstElementSetter(
    @JvmField val resultHolder: Array<Placeable?>
) : (Placeable) -> Unit {
    override fun invoke(element: Placeable) {
        resultHolder[0] = element
    }
}
