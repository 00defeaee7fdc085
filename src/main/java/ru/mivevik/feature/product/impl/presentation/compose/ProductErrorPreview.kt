// updateChangedFlags is internal to the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.mivevik.feature.product.impl.presentation.compose

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

/**
 * Invokes ProductErrorScreen with the captured host state and flags. Each call derives its flags
 * the same way, whatever changed value it receives.
 */
internal class ProductErrorPreview(
    private val errorState: SnackbarHostState,
    private val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set before updateChangedFlags; for example, flags 2 becomes 3.
        ProductErrorScreen(
            errorState = errorState,
            composer = composer,
            flags = updateChangedFlags(flags or 1)
        )
    }
}
