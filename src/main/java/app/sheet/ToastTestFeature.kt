/*
 * Supplies a fixed feature name through the Named interface's name property.
 */
package app.sheet

import ui.titled.Named

class ToastTestFeature : Named {
    private val featureName = "test_toast_text_feature"
    override val name: String
        get() = featureName
}
