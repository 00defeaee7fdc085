/*
 * Gives each gender a numeric id and a profile drawable; all lists the values in declaration
 * order.
 */
package userprofile

import androidx.annotation.DrawableRes
import uz.uzum.app.R

enum class UserGender(
    val id: Int,
    @DrawableRes val drawableId: Int
) {
    NEUTRAL(0, R.drawable.ic_user_neutral),
    FEMALE(1, R.drawable.ic_user_female),
    MALE(2, R.drawable.ic_user_male);

    companion object {
        /**
         * Built once, so callers share one list.
         */
        val all = values().toList()
    }
}
