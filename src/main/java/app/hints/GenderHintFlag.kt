/*
 * Supplies a fixed preference key as the name required by Titled.
 */
package app.hints

import ui.titled.Titled

class GenderHintFlag: Titled{
    val flagKey = "hint_gender_enabled"

    override val name get() = flagKey
}
