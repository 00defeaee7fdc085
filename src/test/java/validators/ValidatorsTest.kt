/*
 * Checks the recipient name and phone validators at their boundaries: the shortest and longest
 * names, blank and null input, and a phone one digit short.
 */
package validators

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The checkout's recipient checks (name 1-30 characters, phone by the mask's 12 digits). */
class ValidatorsTest {
    @Test
    fun nameMustHaveOneToThirtyCharacters() {
        assertTrue(Validators.isValidName("A"))
        // Thirty letters wrapped in spaces still pass, so the spaces are not counted toward the
        // limit.
        assertTrue(Validators.isValidName(" " + "a".repeat(30) + " "))
        assertFalse(Validators.isValidName("a".repeat(31)))
        assertFalse(Validators.isValidName("   "))
        assertFalse(Validators.isValidName(null))
    }

    @Test
    fun phoneMustFillTheMask() {
        // 998, 90 and 1234567 give twelve digits; dropping one digit below fails.
        assertTrue(Validators.isValidPhone("+998 (90) 1234567"))
        assertFalse(Validators.isValidPhone("+998 (90) 123456"))
        assertFalse(Validators.isValidPhone(""))
    }
}
