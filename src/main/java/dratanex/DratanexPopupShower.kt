/*
 * Adds a new PopupDialogFragment tagged "popup" to the given activity with no container view,
 * committing at once.
 */
package dratanex

import app.navigation.ActivityListener
import com.caltetix.android.MainActivity
import popup.PopupDialogFragment

public class DratanexPopupShower : ActivityListener {
    override fun onActivity(activity: MainActivity) {
        activity.supportFragmentManager.beginTransaction().apply {
            add(0, PopupDialogFragment(), "popup")
        }.commit()
    }
}
