/*
 * Adds a SpaceItemDecoration to a RecyclerView, using the cabinet divider color and settings-row
 * indent resources.
 */
package app.cabinet.ui

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.settings.SpaceItemDecoration
import uz.uzum.app.R

fun setDivider(
    rv: RecyclerView,
    context: Context,
) {
    val dividerColor = ContextCompat.getColor(context, R.color.cabinetOptionsDividerColor)
    // getDimension returns pixels as a Float already scaled for screen density.
    val dividerSideSize =
        context.resources.getDimension(R.dimen.row_settings_option_indent_start)
    rv.addItemDecoration(
        SpaceItemDecoration(
            dividerColor,
            dividerSideSize
        )
    )
}
