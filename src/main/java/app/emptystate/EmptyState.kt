/*
 * Describes each kind of empty screen as a fixed bundle of resources: an illustration type, a
 * title string, a suggestion string and an optional action button. EmptyScreen reads one constant
 * to draw its image, two texts and, when buttonType is set, a button. The nested ImageType and
 * ButtonType enums hold the drawable sizes and the button text and colours, so several screens
 * share them.
 */
package app.emptystate

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import uz.uzum.app.R

/**
 * titleRes and suggestionRes are string resource ids. A null buttonType means no button is drawn,
 * whatever click handler the caller passes.
 */
enum class EmptyState(
    val imageType: ImageType,
    val titleRes: Int,
    val suggestionRes: Int,
    val buttonType: ButtonType?,
) {
    FILTERS(
        imageType = ImageType.SEARCH,
        titleRes = R.string.filters_no_results_title,
        suggestionRes = R.string.filters_no_results_suggestions,
        buttonType = ButtonType.RESET_FILTERS,
    ),
    /**
     * SEARCH is the only constant with no button, so its screen never shows one.
     */
    SEARCH(
        imageType = ImageType.SEARCH,
        titleRes = R.string.search_no_results_title,
        suggestionRes = R.string.search_no_results_suggestion,
        buttonType = null,
    ),
    FAVORITES_NOT_AUTHORIZED(
        imageType = ImageType.FAVORITES,
        titleRes = R.string.favorites_no_results_title,
        suggestionRes = R.string.unauthorized_favorites_no_results_suggestion,
        buttonType = ButtonType.LOGIN,
    ),
    FAVORITES_AUTHORIZED(
        imageType = ImageType.FAVORITES,
        titleRes = R.string.favorites_no_results_title,
        suggestionRes = R.string.authorized_favorites_no_results_suggestion,
        buttonType = ButtonType.GOTO_MAIN,
    ),
    CART(
        imageType = ImageType.CART,
        titleRes = R.string.cart_no_results_title,
        suggestionRes = R.string.cart_no_results_suggestion,
        buttonType = ButtonType.GOTO_MAIN,
    ),
    PRODUCT_OUT_OF_STOCK(
        imageType = ImageType.SEARCH,
        titleRes = R.string.product_out_of_stock_title,
        suggestionRes = R.string.product_out_of_stock_suggestion,
        buttonType = ButtonType.GOTO_MAIN,
    ),
    /**
     * FEEDBACK and LEFT_FEEDBACK share the same title and differ only in their suggestion text.
     */
    FEEDBACK(
        imageType = ImageType.SEARCH,
        titleRes = R.string.no_left_feedback_title,
        suggestionRes = R.string.empty_feedback_screen_suggestion,
        buttonType = ButtonType.GOTO_MAIN,
    ),
    AWAITING_FEEDBACK(
        imageType = ImageType.SEARCH,
        titleRes = R.string.no_awaiting_feedback_title,
        suggestionRes = R.string.no_awaiting_feedback_suggestion,
        buttonType = ButtonType.GOTO_MAIN,
    ),
    LEFT_FEEDBACK(
        imageType = ImageType.SEARCH,
        titleRes = R.string.no_left_feedback_title,
        suggestionRes = R.string.no_left_feedback_suggestion,
        buttonType = ButtonType.GOTO_MAIN
    );

    /**
     * widthPx and heightPx are plain numbers that EmptyScreen turns into dp, so a width of 132 is
     * drawn 132 dp wide.
     */
    enum class ImageType(
        @param:DrawableRes val imageResId: Int,
        val widthPx: Int,
    ) {
        SEARCH(imageResId = R.drawable.empty_search_result, widthPx = 132),
        FAVORITES(imageResId = R.drawable.empty_favorites, widthPx = 154),
        CART(imageResId = R.drawable.empty_cart, widthPx = 172);

        /**
         * heightPx is 120 for every image type and only the width differs, so the three images
         * share one height but have different aspect ratios.
         */
        val heightPx: Int = 120
    }

    /**
     * LOGIN and GOTO_MAIN use the same white-on-red colours and differ only in label, while
     * RESET_FILTERS uses a gray pair instead.
     */
    enum class ButtonType(
        @param:StringRes val textRes: Int,
        @param:ColorRes val textColorRes: Int,
        @param:ColorRes val backgroundColorRes: Int
    ) {
        RESET_FILTERS(
            textRes = R.string.reset_filters_button,
            textColorRes = R.color.gray_dk40,
            backgroundColorRes = R.color.gray_lt48
        ),
        LOGIN(
            textRes = R.string.login_button,
            textColorRes = R.color.white,
            backgroundColorRes = R.color.base_red
        ),
        GOTO_MAIN(
            textRes = R.string.goto_main_button,
            textColorRes = R.color.white,
            backgroundColorRes = R.color.base_red
        )
    }
}
