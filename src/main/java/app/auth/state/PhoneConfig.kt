/*
 * Holds a fixed phone prefix and input mask as constant strings.
 */
package app.auth.state

internal class PhoneConfig {
    val phoneCode = "+998"
    val phoneMask = "+[900] ([00]) [0000000]"
}
