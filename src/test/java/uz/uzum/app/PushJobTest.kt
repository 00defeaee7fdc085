/*
 * Feeds push messages into the app's Firebase messaging service the way Firebase delivers them and
 * checks the notification it posts: its title and text, the intent it opens, and the data its
 * dismissal carries. receive creates one service per message, keeps its controller for teardown,
 * wraps the key-value pairs in a RemoteMessage and idles the main looper so posting finishes.
 * posted then reads the notification back from the shadow NotificationManager by id. The last test
 * also builds MainActivity by hand, opens the push while home still loads its feed, and collects
 * anything thrown on the main thread.
 */
package uz.uzum.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.productcard2.ProductCardFragment
import com.caltetix.android.MainActivity
import com.caltetix.android.pushservice.FirebaseMessagingMasterService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import mainpage.MainPageFragment
import mainpage.MainPageViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A push from the back end is shown as a notification that opens the app where the push points. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushJobTest {
    /**
     * A getter, so each use reads the application of the current test run.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Every created service is kept here so teardown can destroy it.
     */
    private val services = mutableListOf<ServiceController<FirebaseMessagingMasterService>>()

    @Before
    fun backend() {
        // Only the back end is started; the one test that needs an activity launches it itself.
        AppStart.startBackend()
    }

    @After
    fun stop() {
        // Removes the handler the last test installs, so it cannot swallow errors of later tests.
        Thread.currentThread().uncaughtExceptionHandler = null
        // Services are destroyed before AppStart.stop tears down the rest.
        services.forEach { it.destroy() }
        AppStart.stop()
    }

    private fun receive(vararg data: Pair<String, String>) {
        // create() runs the service's onCreate before delivery; each call makes a new service.
        val service = Robolectric.buildService(FirebaseMessagingMasterService::class.java).create().also(services::add).get()
        // Every pair becomes a string extra beside from, which RemoteMessage reads as the sender.
        val bundle = Bundle().apply { putString("from", "backend"); data.forEach { (k, v) -> putString(k, v) } }
        // deliver hands the message to the service as a real push would arrive.
        FirebaseMessagingService.deliver(service, RemoteMessage(bundle))
        // Idling the main looper lets work the service posted there finish before the notification
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Tests pass the notificationId they sent, as the notification is posted under that id.
     */
    private fun posted(id: Int): Notification =
        shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(id)

    @Test
    fun productPushShowsNotificationThatOpensTheProduct() {
        // notificationId 42 becomes the notification id, and productId 7 must arrive as an int
        // extra.
        receive("notificationId" to "42", "productId" to "7", "title" to "Price drop", "body" to "Your product is cheaper now")

        val notification = posted(42)
        assertEquals("Price drop", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your product is cheaper now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent the PendingIntent wraps, so its target and extras can be
        // checked.
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        // The -1 default makes a missing or non-int extra fail the check.
        assertEquals(7, open.getIntExtra("product_id", -1))
        assertTrue(open.getBooleanExtra("from_push", false))
    }

    @Test
    fun dismissingAPushReportsThatPushsOwnData() {
        // Two pushes are posted so the check can tell the second's dismissal does not carry the
        // first push's data.
        receive("notificationId" to "1", "deepLink" to "uzum://catalog", "title" to "First", "body" to "first")
        receive("notificationId" to "2", "deepLink" to "uzum://cart", "title" to "Second", "body" to "second")

        val dismissed = shadowOf(posted(2).deleteIntent).savedIntent
        // push_data_arg holds the push data as JSON; its notificationId must be 2, that
        // notification's own.
        assertEquals("2", JSONObject(dismissed.getStringExtra("push_data_arg")!!).getString("notificationId"))
    }

    /**
     * A product's push opened on a new main screen while its home still loads the feed: the card covers home, nothing
     * throws on the main thread when the feed comes, and back shows home with its feed.
     */
    @Test
    fun pushOpenedWhileHomeLoadsShowsTheProductThenHomesFeed() {
        // An activity is launched first; the push is then opened on a second MainActivity built
        // below.
        AppStart.launch()
        val uncaught = mutableListOf<Throwable>()
        // Main-thread errors are collected instead of ending the run, so the assert can list them.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught += e }
        receive("notificationId" to "5", "deepLink" to "shopapp://product/105", "title" to "Kettle", "body" to "kettle")
        // Built and resumed by hand so newIntent can hand over the push before the looper runs
        // again.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).create().start().resume()
        val main = controller.get()
        // The push is opened before the looper runs again: the card replaces home's view before the feed comes.
        controller.newIntent(shadowOf(posted(5).contentIntent).savedIntent)
        // Runs the fragment work the push intent queued, so the card is in place before the feed
        // arrives.
        main.supportFragmentManager.executePendingTransactions()
        val home = main.supportFragmentManager.findFragmentByTag("home") as MainPageFragment
        // Waits until home's view model holds Data, the feed having come while the card covers
        // home.
        AppStart.waitFor { home.viewModel.state.value is MainPageViewModel.ViewState.Data }
        AppStart.idle()
        // Compared with an empty list so a failure prints every error caught.
        assertEquals(listOf<Throwable>(), uncaught)
        assertTrue(AppStart.shown(main).any { it is ProductCardFragment })
        main.onBackPressedDispatcher.onBackPressed()
        // Waits until a shown MainPageFragment has views in topViews, the sign its feed is drawn.
        AppStart.waitFor { AppStart.shown(main).any { it is MainPageFragment && it.binding.topViews.childCount > 0 } }
        val shownHome = AppStart.shown(main).filterIsInstance<MainPageFragment>().single()
        // The message tells whether the shown home is the same instance as before and its state,
        // to show on failure which one lacked its feed.
        assertTrue("${shownHome === home} ${shownHome.viewModel.state.value}", shownHome.binding.topViews.childCount > 0)
    }
}
