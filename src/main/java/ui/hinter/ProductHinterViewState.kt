package ui.hinter

/**
 * Display values for the hinter; each string field is empty when no data has arrived.
 */
internal data class ProductHinterViewState(
    val isVisible: Boolean,
    val icon: String,
    val buttonText: String,
    val buttonTextColor: String,
    val buttonColor1: String,
    val buttonColor2: String,
    val backgroundColor: String,
)
