package check

/** Whether the greeting dialog may be offered (GreetingDialogPolicy asks it once its own shown flag is unset). */
fun interface DialogShownCheck {
    operator fun invoke(): Boolean
}
