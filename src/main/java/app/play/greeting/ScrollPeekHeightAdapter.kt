package app.play.greeting

import androidx.compose.foundation.ScrollState

// Reports the current scroll position on every scroll delta and consumes none of it.
class ScrollPeekHeightAdapter(
    private val setCurrentScroll: (Int) -> Unit,
    private val scrollState: ScrollState
) : Function1<Float, Float> {
    override fun invoke(value: Float): Float {
        // The delta itself is ignored; the absolute scroll position is forwarded instead.
        setCurrentScroll(scrollState.value)
        return 0f
    }
}
