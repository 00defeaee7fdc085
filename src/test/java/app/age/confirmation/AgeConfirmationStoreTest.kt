/*
 * Checks that the age confirmation store keeps its state in shared preferences. A fresh store on
 * empty preferences asks for confirmation and has no answer yet. A second store on the same
 * preferences then sees both the dismissal and the stored false answer.
 */
package app.age.confirmation

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.LoggerSource

/** The age check for adult goods: asked until dismissed, and the answer is kept apart from "never answered". */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AgeConfirmationStoreTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE)

    @Test
    fun askedUntilDismissedAndTheAnswerOutlivesTheStore() {
        val first = SharedPreferencesAgeConfirmationStore(LoggerSource(prefs))
        // Before any setAgeConfirmed call the answer reads as null, not false.
        assertEquals(listOf(true, null), listOf(first.shouldShowConfirmation(), first.getAgeConfirmed()))

        first.setAgeConfirmed(false)
        first.dismissConfirmationDialog()

        // A new store over the same preferences shows that both values are read from storage, not
        // from the first object's fields.
        val again = SharedPreferencesAgeConfirmationStore(LoggerSource(prefs))
        assertEquals(listOf(false, false), listOf(again.shouldShowConfirmation(), again.getAgeConfirmed()))
    }
}
