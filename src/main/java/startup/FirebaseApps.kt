package startup

import android.content.Context
import com.google.firebase.FirebaseApp

object FirebaseApps {
    /** Sets up the default Firebase app from the app's resources, once; later calls keep it. */
    fun init(context: Context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context)
        }
    }
}
