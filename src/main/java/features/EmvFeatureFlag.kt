package features

import ui.titled.Named

/**
 * The remote flag that shows the rating on product list cards, looked up by its name.
 * The key is not named anywhere in the code; this one is a placeholder until the real key is
 * known.
 */
class EmvFeatureFlag : Named {
    override val name: String
        get() = "emv_feature"
}
