// Compose Material's ModalBottomSheetState under its obfuscated name (only the members the code
// calls): b = hide, c = show, handed on to the served androidx.compose.material state.
package n0

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class r3_2(val state: ModalBottomSheetState) {
    /** hide */
    suspend fun b() = state.hide()

    /** show */
    suspend fun c() = state.show()
}
