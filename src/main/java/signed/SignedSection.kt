package signed

/** The section of the app that depends on the sign-in state. */
interface SignedSection {
    /** Opens the screens of the section for the current sign-in state. */
    interface Listener {
        fun signInScreen()
        fun showSignedScreen()
    }
}
