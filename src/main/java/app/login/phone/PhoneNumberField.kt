package app.login.phone

import e2.b
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.testtag.setTestTag
import app.ui.textstyle.TextStyles18
import phone.mask.MaskedPhoneTransformation

/**
 * Draws the fixed prefix text, then an editable field whose input passes through TextLimitHandler
 * with REGEX_NON_DIGIT and maxLength.
 */
class PhoneNumberField(
    private val onFocused: Function0<Unit>,
    private val changedFlags: Int,
    private val text: String,
    private val onValueChange: Function1<String, Unit>,
    private val maxLength: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        if ((p2 and 0xb) == 2 && p1.u()) {
            p1.z()
        } else {
            // The same value is used for both horizontal sides and the same value for both
            // vertical sides.
            val horizontal = 16f
            val vertical = 14f
            val modifier =
                androidx.compose.foundation.layout.f_2.i(Modifier, horizontal, vertical, horizontal, vertical)

            // Row holding the country prefix and the number input
            p1.e(693286680)
            val measurePolicy = c0.f2_2.a(c0.e_2.a, e1.a_2.a_3.j, p1)
            p1.e(-1323940314)
            val compositeKeyHash = he.a_2.G(p1)
            val localMap = p1.C()
            val constructor = y1.g_2.a_2.b_5
            val content = w1.t_2.c(modifier)
            // The row is only built when p1.w() is an s0.d_2; any other value throws.
            if (p1.w() !is s0.d_2<*>) {
                he.a_2.Z()
                throw NullPointerException()
            }
            p1.t()
            if (p1.m()) {
                p1.y(constructor)
            } else {
                p1.D()
            }
            a5.c_2.R(p1, measurePolicy, y1.g_2.a_2.f_4)
            a5.c_2.R(p1, localMap, y1.g_2.a_2.e_4)
            val setCompositeKeyHash = y1.g_2.a_2.i
            if (p1.m() || p1.f() != compositeKeyHash) {
                am.a_2.e(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
            }
            content.K(s0.x2_2(p1), p1, 0)
            p1.e(2058660585)

            val focusManager = p1.n(androidx.compose.ui.platform.s1_2.f_4) as h1.j_2
            val textStyle = TextStyles18.title

            // The prefix is its own text element and is not part of `text`, so the editable value
            // never contains it.
            n0.v7_2.b(
                "+998 ", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                e2.a0_2.b(textStyle, 0L, he.a_2.S(20), null, null, null, 0L, null, null, 0L, null, 16777213),
                p1, 6, 0, 65534,
            )

            val fieldModifier =
                androidx.compose.foundation.layout.h_2.e(Modifier.setTestTag("phone_number_field"))

            // Focus-change callback remembered per onFocused
            p1.e(1157296644)
            // A new FocusChangeHandler is made only when onFocused changes or nothing is stored
            // yet; otherwise the stored one is reused.
            val changed = p1.K(onFocused)
            var focusHandler = p1.f()
            if (changed || focusHandler == Composer.Companion.a) {
                focusHandler = FocusChangeHandler(onFocused)
                p1.E(focusHandler)
            }
            p1.I()
            @Suppress("UNCHECKED_CAST")
            val focusedModifier =
                androidx.compose.ui.focus.a_2.a(fieldModifier, focusHandler as Function1<Any?, Unit>)

            // "tnum" asks for tabular digits, so every digit takes the same width while typing.
            val fieldStyle =
                e2.a0_2.b(textStyle, 0L, he.a_2.S(20), null, null, "tnum", 0L, null, null, 0L, null, 16777149)
            // Built from the same focusManager that is passed to TextLimitHandler.
            val keyboardActions = k0.a1_2(FocusResetHandler(focusManager), 62)
            // Passed as the visual transformation, so the mask changes only the display and `text`
            // keeps no mask characters.
            val visualTransformation = MaskedPhoneTransformation()
            val keyboardOptions = k0.b1_2(0, 4, 0, 11)

            k0.f_2.a(
                text,
                TextLimitHandler(
                    onValueChange = onValueChange,
                    numericRegex = REGEX_NON_DIGIT,
                    maxLength = maxLength,
                    focusManager = focusManager,
                ),
                focusedModifier,
                false,
                false,
                fieldStyle,
                keyboardOptions,
                keyboardActions,
                true,
                0,
                0,
                visualTransformation,
                null,
                null,
                null,
                null,
                p1,
                changedFlags and 0xe or 0x6180000,
                0,
                63000,
            )
            bw.d_2.e(p1)
        }
    }

    companion object {
        /**
         * Matches any character outside ASCII 0-9; in "90 12-3" it matches the space and the dash.
         */
        private val REGEX_NON_DIGIT = Regex("[^0-9]")
    }
}
