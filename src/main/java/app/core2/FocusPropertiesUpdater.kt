/*
 * Forwards each focus-properties callback to the modifier's updateProperties() and ignores the
 * properties object passed in.
 */
package app.core2

import focus.FocusModifier
import focus.FocusProperties

class FocusPropertiesUpdater(
    @JvmField val modifier: FocusModifier
) : Function1<FocusProperties, Unit> {
    override fun invoke(focusProperties: FocusProperties) {
        modifier.updateProperties()
    }
}
