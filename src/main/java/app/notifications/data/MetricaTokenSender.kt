/*
 * Implements TokenWriter by passing each token, with the held Context, to processToken on a new
 * MetricaMessagingService.
 */
package app.notifications.data

import android.content.Context
import com.yandex.metrica.push.firebase.MetricaMessagingService
import data.source.TokenWriter

class MetricaTokenSender(
    private val context: Context
) : TokenWriter {

    override fun saveToken(token: String) {
        MetricaMessagingService().processToken(context, token)
    }
}
