// Stand-in for Firebase Performance Monitoring's network hooks (not served here): they run the request as
// given and measure nothing.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Response

object FirebasePerfOkHttpClient {
    @JvmStatic fun execute(call: Call): Response = call.execute()
}

object FirebasePerfUrlConnection {
    @JvmStatic fun instrument(connection: Any): Any = connection

}
