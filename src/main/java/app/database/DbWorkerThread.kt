/*
 * A named HandlerThread whose looper becomes ready when its thread starts.
 */
package app.database

import android.os.Handler
import android.os.HandlerThread

class DbWorkerThread : HandlerThread("dbWorkerThread") {
    override fun onLooperPrepared() {
        super.onLooperPrepared()
        Handler(looper)
    }
}
