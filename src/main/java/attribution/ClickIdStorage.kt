package attribution

import android.content.Context
import android.content.SharedPreferences

/** Keeps the last link's click_id and when it came (keys click_id, click_id_created). */
class ClickIdStorage(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("click_id_storage", Context.MODE_PRIVATE)
}
