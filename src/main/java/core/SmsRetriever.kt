package core

import androidx.appcompat.app.AppCompatActivity

/** Ties the SMS reading to the activity that shows the sign-in screens. */
interface SmsRetriever {
    fun bind(activity: AppCompatActivity)
}
