/*
 * Handles an incoming intent's link by reading a language code from it and, if the language
 * differs from the current one, switching the app language through LocaleInteractor. It then emits
 * Idle on a shared flow that replays the last value. If that coroutine fails, the inner handler
 * logs the error and emits Idle anyway, so the collector always gets Idle.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink3.AppLinks
import app.language.data.LocaleInteractor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.mivevik.feature.change.language.data.model.AppLanguage
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class DeepLinkViewModel(
    private val localeStore: LocaleInteractor,
) : ViewModel() {

    /**
     * With replay = 1, a collector that subscribes after Idle was emitted still receives it.
     */
    val events = MutableSharedFlow<DeepLinkEvent>(replay = 1)

    private val exceptionHandler = ExceptionHandler()

    fun handleDeeplink(intent: Intent) {
        viewModelScope.launch(exceptionHandler) {
            intent.data?.let { uri ->
                changeLocaleIfNeeded(uri)
            }
            events.emit(DeepLinkEvent.Idle)
        }
    }

    private suspend fun changeLocaleIfNeeded(deeplinkUri: Uri) {
        // The locale is either the first path segment or the host of a custom-scheme link
        val pathLocale = when {
            AppLinks.isAppLink(deeplinkUri) -> deeplinkUri.pathSegments.firstOrNull()
            deeplinkUri.scheme.equals("uzum", ignoreCase = true) -> deeplinkUri.host
            else -> null
        }
        // Null or blank means the link carries no language, so the current language is kept.
        if (pathLocale.isNullOrBlank()) return

        // Only Uzbek and Russian codes are matched; any other value returns without a change.
        val targetLanguage = when (pathLocale) {
            AppLanguage.Uzbek.locale -> AppLanguage.Uzbek
            AppLanguage.Russian.locale -> AppLanguage.Russian
            else -> null
        } ?: return

        // The language is applied only when it differs from the chosen one.
        if (localeStore.getChosenLanguage() != targetLanguage) {
            localeStore.applyLanguage(targetLanguage)
        }
    }

    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception)
            // The failed coroutine has ended, so a new one emits Idle and the activity can move
            // on.
            viewModelScope.launch {
                events.emit(DeepLinkEvent.Idle)
            }
        }

    }
}
