package dratanex

import android.content.Context
import android.content.SharedPreferences

internal class DratanexPrefsProvider(private val context: Context) : PrefsProvider {
    /**
     * Private "dratanex" file. Android returns the same instance for a given name within the
     * process.
     */
    override fun invoke(): SharedPreferences = context.getSharedPreferences("dratanex", Context.MODE_PRIVATE)
}
