package app.profile

import mask.MaskFormatter

class ExtractedValueListener(private val fragment: ProfileFragment) : MaskFormatter.ValueListener {
    override fun onValueChanged(
        extractedValue: String,
        formattedValue: String,
        valid: Boolean
    ) {
        // Only the unmasked value is kept; the formatted text and validity flag are dropped.
        fragment.extractedValue = extractedValue
    }
}
