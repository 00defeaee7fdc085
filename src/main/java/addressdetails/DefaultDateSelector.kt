/*
 * Provides the initial DATE picker mode whenever rememberSaveable has nothing saved to restore.
 */
package addressdetails

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object DefaultDateSelector : () -> MutableState<DateTimeKind> {
    override fun invoke(): MutableState<DateTimeKind> = mutableStateOf(DateTimeKind.DATE)
}
