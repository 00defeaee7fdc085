package app.navigation

import com.caltetix.android.MainActivity

/** Something to run against the main screen once it is there (the Dratanex popup shows itself this way). */
fun interface ActivityListener {
    fun onActivity(activity: MainActivity)
}
