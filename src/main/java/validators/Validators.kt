package validators

/**
 * Checks of the checkout's recipient fields: a surname or name of 1 to 30 characters (surrounding
 * spaces not counted), and a phone number with the 12 digits of the phone mask
 * "+[900] ([00]) [0000000]".
 */
object Validators {
    private const val NAME_MAX_LENGTH = 30
    private const val PHONE_DIGITS = 12

    @JvmStatic
    fun isValidName(text: CharSequence?): Boolean = text?.trim()?.length in 1..NAME_MAX_LENGTH

    @JvmStatic
    fun isValidPhone(text: CharSequence?): Boolean = text?.count { it.isDigit() } == PHONE_DIGITS
}
