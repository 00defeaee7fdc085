/*
 * Builds a Koin graph by hand with fakes and launches OnboardingActivity under a plain
 * Application, so the app's own Koin setup never runs. The test then drives the screen's view
 * model through OnboardingEventHandler. The fakes record each opened deep link and each selected
 * analytics event name in lists. A "app" SharedPreferences file backs LoggerSource, so the final
 * checks read what the flow left in those lists and that file.
 */
package uz.uzum.feature.onboarding

import android.content.Context
import app.auth.bridge.DeepLinkOpener
import app.callbacks.IdTitleHolder
import app.permission.state.PermissionStateSetter
import events.EventTarget
import model.PagerItem
import model.PermissionItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionGroup
import permission.analytics.PermissionEventTracker
import storage.LoggerSource
import uz.uzum.app.R
import uz.uzum.feature.onboarding.presentation.OnBoardingEvent
import uz.uzum.feature.onboarding.presentation.OnBoardingState
import uz.uzum.feature.onboarding.presentation.OnBoardingViewModel
import uz.uzum.feature.onboarding.presentation.OnboardingActivity
import uz.uzum.feature.onboarding.presentation.OnboardingEventHandler

/** Skipping both permission steps finishes the onboarding with the request-permissions link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingActivityTest {

    @After
    fun stop() {
        // Stops Koin after each test; startKoin throws while a Koin context is still running.
        stopKoin()
    }

    @Test
    fun skippedStepsFinishWithThePermissionLink() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("app", 0)
        val opened = mutableListOf<String?>()
        val sentEvents = mutableListOf<String>()
        // One string resource fills every text slot of the pages; its content is never checked.
        val text = R.string.close
        // Clears any Koin context a previous test left running before this one starts its own.
        stopKoin()
        startKoin {
            modules(module {
                // A fake that always reports no id and the name "ru"; its setters drop what they
                // are given.
                single<IdTitleHolder> {
                    object : IdTitleHolder {
                        override fun getId(): Long? = null
                        override fun getName(): String? = "ru"
                        override fun setName(value: String?) {}
                        override fun setId(value: Long?) {}
                    }
                }
                // Built on the same prefs read by the last check, so the flag written through it
                // is visible there.
                single { LoggerSource(prefs) }
                // Records each deep link the flow opens, in order.
                single<DeepLinkOpener> { object : DeepLinkOpener { override fun open(context: Context, deeplink: String?) { opened += deeplink } } }
                viewModel {
                    // Pages holds one slide whose button finishes onboarding, then the geo and
                    // push permission items; the asserts below show the steps follow this list's
                    // order.
                    OnBoardingViewModel(
                        OnBoardingViewModel.Pages(
                            listOf(PagerItem("slide-1", text, R.drawable.attention, PagerItem.Button(text, PagerItem.Action.FinishOnBoarding))),
                            listOf(
                                PermissionItem("geo", PermissionGroup.Geo, text, R.drawable.attention, text, text),
                                PermissionItem("push", PermissionGroup.Notification, text, R.drawable.attention, text, text),
                            ),
                        ),
                        OnBoardingViewModel.Analytics(object : EventTarget {
                            // Only the name of each selected event is kept; onAction events are
                            // ignored.
                            override fun onSelected(builder: analytics5.AnalyticsEvent.Builder) { sentEvents += builder.build().name }
                            override fun onAction(builder: analytics5.AnalyticsEvent.Builder) {}
                        }),
                        object : PermissionEventTracker {
                            override fun trackPermissionEvent(space: PermissionEventTracker.WidgetSpace, permissionGroup: PermissionGroup, enabled: Boolean) {}
                        },
                        object : PermissionStateSetter { override suspend fun setState(permission: PermissionGroup, granted: Boolean) {} },
                    )
                }
            })
        }
        // setup() takes the activity through create, start and resume, so its views and view model
        // exist.
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val viewModel = activity.viewModelForTest()
        val handler = OnboardingEventHandler(viewModel)

        // Next from the only slide leads to the first permission step, geo.
        handler(OnBoardingEvent.NextClick)
        assertEquals(PermissionGroup.Geo, (viewModel.stateFlow.value as OnBoardingState.PermissionStep).item.permissionGroup)
        // Denying geo moves on to the notification step.
        handler(OnBoardingEvent.PermissionDenied(PermissionGroup.Geo))
        assertEquals(PermissionGroup.Notification, (viewModel.stateFlow.value as OnBoardingState.PermissionStep).item.permissionGroup)
        handler(OnBoardingEvent.PermissionDenied(PermissionGroup.Notification))
        // Runs work posted to the main looper by the last step, such as opening the link and
        // writing prefs, before the asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // Exactly one link is opened, naming both denied groups. The second appears as
        // notification, not as its item id push.
        assertEquals(listOf<String?>("uzum://request-permissions?name=geo&name=notification"), opened)
        // The default is false, so this passes only if the flow wrote the flag as true.
        assertTrue(prefs.getBoolean("ready_to_process_deferred_deeplink", false))
        // The shown slide is reported by the pager, then each skipped step.
        assertEquals(listOf("BANNER_IMPRESSION", "BUTTON_CLICKED", "BUTTON_CLICKED"), sentEvents)
    }

    // The screen's own view model, from its private delegate.
    private fun OnboardingActivity.viewModelForTest(): OnBoardingViewModel =
        (OnboardingActivity::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(this) as Lazy<*>).value as OnBoardingViewModel
}
