/*
 * Drives FormValidator with TextInputEditText fields and its has* flags. The tests call
 * updateValidity after each change and only then read valid. For pickup, the inputs must be
 * non-empty and the phone flag set. For delivery, with every other flag set, hasAddress is the one
 * that decides.
 */
package app.checkout

import android.view.ContextThemeWrapper
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormValidatorTest {
    /**
     * Wraps the application in a Material Components theme for the Material text fields built
     * below.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    private fun input(text: String) = TextInputEditText(context).apply { setText(text) }

    @Test
    fun pickupNeedsFilledInputsAndPhone() {
        // The second input holds only a space, not an empty string.
        val validator = FormValidator(arrayListOf(input("Ann"), input(" ")))
        validator.updateValidity()
        assertFalse(validator.valid)
        validator.hasPhone = true
        validator.updateValidity()
        // Once the phone flag is set the form is valid, so the space-only input counts as filled.
        assertTrue(validator.valid)
        // An empty input keeps the form invalid even with the phone flag set.
        FormValidator(arrayListOf(input(""))).apply { hasPhone = true; updateValidity() }.also { assertFalse(it.valid) }
    }

    @Test
    fun deliveryNeedsEveryAddressPart() {
        val validator = FormValidator(arrayListOf(input("Ann"))).apply {
            hasDelivery = true; hasPhone = true; hasEmail = true; hasZip = true; hasCity = true
        }
        validator.updateValidity()
        // All other delivery flags are set, so missing the address alone keeps the form invalid.
        assertFalse(validator.valid)
        validator.hasAddress = true
        validator.updateValidity()
        assertTrue(validator.valid)
    }
}
