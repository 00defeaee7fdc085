/*
 * Holds the string and drawable resource ids for one popup page, plus the fixed list the popup
 * fragment passes to PopupSheet. The resource annotations let lint flag an id of the wrong
 * resource type.
 */
package popup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import uz.uzum.app.R

data class PopupModel(
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    @StringRes val buttonTextRes: Int,
    @DrawableRes val imageRes: Int
) {

    companion object {

        /**
         * This list is built once, on first access to the companion, and every fragment instance
         * shares it. It holds two pages, which PopupSheet receives in this order.
         */
        val popups = listOf(
            PopupModel(
                titleRes = R.string.popup_dratanex_1_title,
                subtitleRes = R.string.popup_dratanex_1_description,
                buttonTextRes = R.string.popup_dratanex_1_button,
                imageRes = R.drawable.dratanex_popup_1,
            ),
            PopupModel(
                titleRes = R.string.popup_dratanex_2_title,
                subtitleRes = R.string.popup_dratanex_2_description,
                buttonTextRes = R.string.popup_dratanex_2_button,
                imageRes = R.drawable.dratanex_popup_2,
            ),
        )
    }
}
