package app.di9

import android.content.SharedPreferences
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the stored install id (preference "install_id") as the X-IID header, once one is stored. */
class InstallIdInterceptor(private val preferences: SharedPreferences) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val installId = preferences.getString("install_id", null)
        val request = chain.request()
        return chain.proceed(
            if (installId.isNullOrEmpty()) request else request.newBuilder().header("X-IID", installId).build(),
        )
    }
}
