// compose.focus.n_2() under the obfuscated name = a new Compose MutableInteractionSource.
package compose.focus

import androidx.compose.foundation.interaction.MutableInteractionSource

fun n_2(): MutableInteractionSource = MutableInteractionSource()
