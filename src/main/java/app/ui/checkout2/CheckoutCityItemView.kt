/*
 * A checkable row showing a title and a region line, whose checked flag drives both a location
 * icon after the title and an extra drawable state. setChecked is the one place that changes the
 * flag; it then refreshes the icon and the drawable state.
 */
package app.ui.checkout2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.caltetix.android.databinding.CheckoutCityItemBinding
import uz.uzum.app.R

class CheckoutCityItemView(context: Context) : LinearLayout(context, null, 0),
    Checkable {
    internal val binding: CheckoutCityItemBinding

    private var checked = false

    init {
        val layoutInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToParent true makes the inflated layout's views children of this LinearLayout.
        binding = CheckoutCityItemBinding.inflate(layoutInflater, this, true)
    }

    /**
     * Shows the location icon next to the title while the item is checked.
     */
    fun updateCheckIcon() {
        val binding = binding
        // When checked, the icon goes in the title's end (right) slot; passing all nulls removes
        // it.
        if (this.checked) {
            val drawable = getContext().getDrawable(R.drawable.ic_geo_location_fill)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            }
            binding.title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        } else {
            binding.title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    fun setSubject(text: String) {
        binding.region.setText(text)
    }

    fun setTitle(text: String) {
        binding.title.setText(text)
    }

    override fun isChecked(): Boolean = checked

    override fun onCreateDrawableState(i: Int): IntArray {
        // Requests one extra slot so mergeDrawableStates has room for the single CHECKED_STATE_SET
        // entry.
        val onCreateDrawableState = super.onCreateDrawableState(i + 1)
        if (this.checked) View.mergeDrawableStates(
            onCreateDrawableState,
            CHECKED_STATE_SET
        )
        return onCreateDrawableState
    }

    override fun setChecked(checked: Boolean) {
        // An unchanged value returns early and skips both the icon update and the drawable-state
        // refresh.
        if (checked == this.checked) return
        this.checked = checked
        updateCheckIcon()
        // Makes the view rebuild its drawable state through onCreateDrawableState, which picks up
        // the new flag.
        refreshDrawableState()
    }

    override fun toggle() {
        setChecked(!checked)
        updateCheckIcon()
    }

    private companion object {
        val CHECKED_STATE_SET = intArrayOf(16842912)
    }
}
