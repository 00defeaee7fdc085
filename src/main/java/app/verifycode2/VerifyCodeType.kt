/*
 * Verification kinds, each fixing the code length plus title and description string resources;
 * SIGN_IN expects a five-character code.
 */
package app.verifycode2

import uz.uzum.app.R

enum class VerifyCodeType(val codeLength: Int, val titleId: Int, val descriptionId: Int) {
    SIGN_IN(5, R.string.sign_in, R.string.phone_verify),
}
