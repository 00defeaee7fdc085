/*
 * Copies the masked phone input's extracted value into ProfileFragment.extractedValue; the
 * formatted value and the validity flag are dropped.
 */
package app.profile

class ExtractedValueListener(private val fragment: ProfileFragment) : jn.a_2.a_3 {
    override fun a(
        extractedValue: String,
        formattedValue: String,
        valid: Boolean
    ) {
        fragment.extractedValue = extractedValue
    }
}
