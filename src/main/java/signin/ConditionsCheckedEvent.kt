/*
 * Labeled event whose name is the fixed string authorization_conditions_checked.
 */
package signin

import ui.titled.Labeled

class ConditionsCheckedEvent : Labeled {
    override val name: String
        get() = "authorization_conditions_checked"
}
