package touch

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import app.profile.ProfileFragment
import app.sheet.CheckoutMenuSheet

/**
 * Opens a dropdown's choices as a menu sheet; [type] says which dropdown. 1 is the profile's gender
 * field: the chosen title comes back to the fragment as its MenuActionListener. Every touch is
 * consumed, so the field opens nothing of its own.
 */
class DropdownTouchListener(private val type: Int, private val target: Any) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.actionMasked != MotionEvent.ACTION_UP) return true
        when (type) {
            1 -> {
                val fragment = target as ProfileFragment
                val sheet = CheckoutMenuSheet()
                sheet.arguments = Bundle().apply {
                    putString("item_type", "gender")
                    putStringArrayList(
                        "items",
                        arrayListOf(
                            fragment.getString(uz.uzum.app.R.string.gender_male),
                            fragment.getString(uz.uzum.app.R.string.gender_female),
                        ),
                    )
                }
                sheet.listener = fragment
                sheet.show(fragment.parentFragmentManager, "DropdownMenuBottomSheetDialog")
            }
        }
        return true
    }
}
