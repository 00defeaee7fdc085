/*
 * Cart row that keeps its own checked flag and copies it into the bound checkbox whenever the flag
 * is set or toggled. Clicking the row toggles it, and setSelectable decides whether the touch
 * overlay covers the row. CartAdapter calls setSelectable and setChecked during bind.
 */
package app.cart.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.caltetix.android.databinding.CheckableCartItemBinding

class CheckableCartItemView (context: Context) : ConstraintLayout(context, null, 0),
    Checkable,
    View.OnClickListener {

    private var checked: Boolean = false

    /**
     * The layout is inflated straight into this view, so the binding's children become this
     * ConstraintLayout's children.
     */
    val binding = CheckableCartItemBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true
    )

    init {
        setOnClickListener(this)
    }

    fun setSelectable(selectable: Boolean) {
        binding.onTouchHandler.visibility = if (selectable) GONE else VISIBLE
        // Only a true flag is copied back; a false flag leaves the checkbox showing whatever it
        // had.
        if(checked)
            binding.checkbox.isChecked = checked
    }

    override fun isChecked(): Boolean = checked

    override fun onClick(view: View?) {
        toggle()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra state slot is reserved so state_checked can be merged in when the row is
        // checked.
        val states = super.onCreateDrawableState(extraSpace.plus(1))
        if (checked) {
            mergeDrawableStates(states, CHECKED_STATE_SET)
        }
        return states
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        binding.checkbox.isChecked = this.checked
    }

    override fun toggle() {
        this.checked = !this.checked
        binding.checkbox.isChecked = checked
    }

    companion object {
        val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
