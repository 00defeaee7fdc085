package app.popup2

import androidx.compose.foundation.ScrollState

// Reports the current scroll position on every scroll delta without consuming any of it.
internal class ScrollReporter(
    val onScroll: (Int) -> Unit,
    val scrollState: ScrollState
) : (Float) -> Float {

    override fun invoke(p1: Float): Float {
        // p1 is ignored. The reported number is the ScrollState position in pixels.
        val value = scrollState.value
        val block = onScroll
        block(value)
        return 0f
    }
}
