/*
 * Contract for storing the age answer and the confirmation dialog's visibility.
 */
package app.age.confirmation

interface AgeConfirmationStore {
    fun setAgeConfirmed(ageConfirmed: Boolean)
    fun getAgeConfirmed(): Boolean?
    fun shouldShowConfirmation(): Boolean
    fun dismissConfirmationDialog()
}
