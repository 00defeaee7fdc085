package app.login.phone

import h1.j_2
import k0.z0_2

class FocusResetHandler(private val focusState: j_2) : (z0_2) -> Unit {
    override fun invoke(focusState: z0_2) {
        // this. is needed because the parameter shadows the stored focusState property.
        this.focusState.k(false)
    }
}
