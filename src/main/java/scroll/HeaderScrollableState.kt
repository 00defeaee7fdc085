package scroll

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.runtime.Composable

/**
 * A scrollable state for a sheet's fixed header: it takes up every scroll delta, so a drag on the
 * header moves nothing behind it.
 */
@Composable
fun rememberHeaderScrollableState(): ScrollableState = rememberScrollableState { delta -> delta }
