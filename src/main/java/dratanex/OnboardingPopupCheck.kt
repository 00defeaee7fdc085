/*
 * Single-method boolean check, callable as a function through operator invoke.
 */
package dratanex

fun interface OnboardingPopupCheck {
    operator fun invoke(): Boolean
}
