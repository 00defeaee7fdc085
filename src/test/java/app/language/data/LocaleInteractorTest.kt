/*
 * Tests LocaleInteractor with real shared preferences and a Retrofit LocaleApi pointed at
 * BackendStub. A new server and LanguageDataSource are made before each test, and the server is
 * stopped after it. The two tests differ only in the BoolSupplier passed. With false, the applied
 * language is read back. With true, applyLanguage fails, but the choice kept on the device still
 * stands.
 */
package app.language.data

import android.content.Context
import app.functional.BoolSupplier
import app.language.api.LocaleApi
import backend.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.mivevik.feature.change.language.data.model.AppLanguage
import storage.LoggerSource
import user.preferences.UserInfoPreferences

/** The chosen language is kept on the device first; Uzbek when nothing is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocaleInteractorTest {
    /**
     * Both tests read and write the language through these "user_info" preferences.
     */
    private val storage = UserInfoPreferences(
        LoggerSource(RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE))
    )
    private lateinit var remote: LanguageDataSource

    @Before
    fun start() {
        // The server starts before each test, so every test gets a fresh base URL.
        remote = LanguageDataSource(
            Retrofit.Builder().baseUrl(BackendStub.start(0)).addConverterFactory(MoshiConverterFactory.create()).build()
                .create(LocaleApi::class.java)
        )
    }

    @After
    fun stop() = BackendStub.stop()

    @Test
    fun keepsTheChosenLanguageAndFallsBackToUzbek() = runBlocking {
        val interactor = LocaleInteractor(remote, storage, BoolSupplier { false })
        // The default locale is set to English, so the Uzbek result cannot come from the device
        // locale.
        java.util.Locale.setDefault(java.util.Locale.ENGLISH)
        assertEquals(AppLanguage.Uzbek, interactor.getChosenLanguage())

        // After Russian is applied, the stored choice replaces the Uzbek fallback.
        interactor.applyLanguage(AppLanguage.Russian)
        assertEquals(AppLanguage.Russian, interactor.getChosenLanguage())
    }

    @Test
    fun theDeviceChoiceStandsWhenTheBackEndCannotKeepIt() = runBlocking {
        val interactor = LocaleInteractor(remote, storage, BoolSupplier { true })
        // runCatching catches the failure so that the stored state can be checked afterwards.
        assertTrue(runCatching { interactor.applyLanguage(AppLanguage.Russian) }.isFailure)
        // The language code "ru" was written to storage even though the call failed.
        assertEquals("ru", storage.getName())
        assertEquals(AppLanguage.Russian, interactor.getChosenLanguage())
    }
}
