/*
 * Drives the hinter details screen. Events from eventsFlow are collected in the view model's scope
 * and update the selected variant index and the typed own-variant text, both held as Compose
 * state. content() combines these two values with the fixed Args into the view state. AddToCart
 * reports the chosen text to analytics and to the hint listener without changing any state.
 */
package product.hinter.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.analytics.ProductEvents
import app.analytics.ShareButtonEvent
import app.analytics.VariantButtonEvent
import app.screen.viewmodel.CompositionViewModel
import events.sendWithSetup
import kotlinx.coroutines.launch
import ui.callback.HintEventListener

internal class HinterDetailsViewModel(
    private val onClose: () -> Unit,
    private val analytics: HintEventListener,
    private val hinterTracker: ProductEvents,
    private val args: HinterDetailsFragment.Args,
    dependencies: CompositionViewModel.Dependencies
) : CompositionViewModel<HinterDetailsViewState, HinterDetailsEvent>(dependencies) {

    private val selectedIndex = mutableStateOf<Int?>(null)
    private val ownVariantText = mutableStateOf("")

    init {
        scope.launch {
            eventsFlow.collect { event ->
                when (event) {
                    HinterDetailsEvent.Dismiss -> onClose()
                    HinterDetailsEvent.AddToCart -> {
                        // With nothing selected, AddToCart does nothing.
                        val index = selectedIndex.value ?: return@collect
                        // The last variant is the own-text option. With three variants, indices 0
                        // and 1 send the preset text, and index 2 sends what the user typed.
                        val text = if (index < viewState.value.variants.lastIndex) {
                            args.variants[index]
                        } else {
                            ownVariantText.value
                        }

                        // The name is the title followed by seltaTo, joined with ", ". For
                        // example, title "A" and seltaTo ["x", "y"] give "A, x, y".
                        val productName = mutableListOf(args.productTitle).apply {
                            addAll(args.seltaTo)
                        }.joinToString()
                        hinterTracker.analytics.sendWithSetup(ShareButtonEvent(text, args.productId))
                        hinterTracker.hintActions.onShareSent()
                        analytics.onEvent(
                            code = args.productId,
                            event = text,
                            name = productName,
                        )
                    }

                    is HinterDetailsEvent.VariantSelected -> {
                        // Tapping the variant that is already selected clears the selection.
                        selectedIndex.value = if (selectedIndex.value == event.index) {
                            null
                        } else {
                            event.index
                        }
                        // Variant analytics fire only when a variant becomes selected, not when
                        // the selection is cleared.
                        selectedIndex.value?.let { index ->
                            hinterTracker.analytics.sendWithSetup(VariantButtonEvent(args.variants[index], args.productId))
                            hinterTracker.hintActions.onVariantSelected()
                        }

                    }

                    is HinterDetailsEvent.OwnVariantTextUpdated -> {
                        // Text over 250 characters is dropped whole rather than truncated, so the
                        // previous text stays.
                        if (event.text.length <= MAX_VALUE) {
                            ownVariantText.value = event.text
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun content(): HinterDetailsViewState {
        return HinterDetailsViewState(
            productPhoto = args.productPhoto,
            productTitle = args.productTitle,
            seltaTo = args.seltaTo.joinToString(separator = " • "),
            variants = args.variants,
            selectedVariantIndex = selectedIndex.value,
            ownVariantText = ownVariantText.value
        )
    }

    private companion object {
        private const val MAX_VALUE = 250
    }
}
