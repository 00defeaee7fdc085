/*
 * Robolectric tests that drive the profile tab of a launched MainActivity, signed in by phone, by
 * tapping its rows. Each test then checks the screens that open and the records the backend stub
 * holds afterwards. Every test starts from the same state: start launches the stub, then the
 * activity, then signs in, and stop tears it down. Each tap goes through AppStart.tapView and is
 * followed by a Profile.work call before views, fragments or stub records are read.
 * openNotificationSettings is the shared path for the tests that begin on the notification
 * settings page.
 */
package uz.uzum.app

import about.AboutFragment
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.cabinet.CabinetFragment
import app.chat.details.AddPromocodeFragment
import app.chat.details.ChatDetailsFragment
import app.faq.presentation.FaqFragment
import app.faq.presentation.FaqSectionsViewModel
import app.faq.presentation.LoadState
import app.notification.settings2.NotificationSettingOptionsFragment
import app.orders.OrdersFragment
import app.promo.PromoCodesFragment
import app.sheet.ContactsSheet
import backend.stub.BackendStub
import com.caltetix.android.MainActivity
import com.caltetix.android.ui.notifications.NotificationsActivity
import notification.settings.NotificationSettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import settings.AllSettingsFragment

/** The signed-in profile tab's rows: notifications, notification settings, promo codes, help, orders. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CabinetJobTest {
    /**
     * Set anew in start before each test; as a lateinit, reading it before start has run throws.
     */
    private lateinit var main: MainActivity

    @Before
    fun start() {
        // The order is fixed here: backend, then launch, then sign-in, since the sign-in takes the
        // launched activity.
        AppStart.startBackend()
        main = AppStart.launch() as MainActivity
        Profile.signIn(main, "901112233")
    }

    @After
    fun stop() = AppStart.stop()

    @Test
    fun readsTheNotifications() {
        AppStart.tapView(Profile.cabinet(main).binding.notificationsTextView)
        // The notifications row starts another activity rather than a fragment, so the intent
        // Robolectric recorded is taken and started here before its views can be read.
        val notifications = AppStart.start(shadowOf(main).nextStartedActivity) as NotificationsActivity
        Profile.work()

        val list = notifications.findViewById<RecyclerView>(R.id.notifications_recycler)
        // The stub is expected to hold exactly one notification for this account before the clear.
        assertEquals(1, list.adapter!!.itemCount)
        // "delete all", confirmed in the dialog it asks
        AppStart.tapView(notifications.findViewById<View>(R.id.notifications_clear))
        Profile.work(1)
        // getLatestDialog returns the most recently shown dialog, so the confirmation must already
        // be up after the previous work call.
        AppStart.tapView((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        Profile.work()
        // The clear is checked on the backend side: the stub counts no shown notifications for the
        // account afterwards.
        assertEquals(0L, BackendStub.shop().shownNotifications(Profile.account()))
    }

    /** Profile -> settings -> notification settings. */
    private fun openNotificationSettings() {
        AppStart.tapView(Profile.cabinet(main).binding.profileSettingsTextView)
        Profile.work(1)
        // single() fails the test when no AllSettingsFragment is shown or when more than one is,
        // so a stale settings page left behind would be caught here.
        AppStart.tapView(Profile.shown(main).filterIsInstance<AllSettingsFragment>().single()
            .requireView().findViewById<View>(R.id.notifications_settings_text_view))
        Profile.work()
    }

    @Test
    fun turnsANotificationSettingOff() {
        openNotificationSettings()
        // the stand-in's two settings, in two blocks: a divider between them
        assertEquals(3, main.findViewById<RecyclerView>(R.id.notification_settings_recycler).adapter!!.itemCount)
        // the first setting's page, its first option's row
        val firstRow = {
            AppStart.tapView(main.findViewById<RecyclerView>(R.id.notification_settings_recycler).getChildAt(0))
            Profile.work(1)
            Profile.shown(main).filterIsInstance<NotificationSettingOptionsFragment>().single()
                .requireView().findViewById<RecyclerView>(R.id.notification_switch_recycler).getChildAt(0)
        }
        // firstRow is a lambda that returns the row of whatever page is shown when it is called,
        // so after Back the reopened page's row is read fresh.
        val row = firstRow()
        // its title stands apart from its switch
        AppStart.assertAbove(row.findViewById(R.id.filter_title), row.findViewById(R.id.filter_switch))
        // a tap on the switch itself is stored as a tap on its row, and the reopened page shows it
        AppStart.tapView(row.findViewById(R.id.filter_switch))
        Profile.work()
        // The tap on the switch alone stores NEVER for setting 1; the later tap on the whole row
        // brings back UNLIMITED.
        assertEquals("NEVER", BackendStub.shop().notificationFrequency(Profile.account(), 1))
        main.onBackPressedDispatcher.onBackPressed()
        Profile.work(1)
        val reopened = firstRow()
        // The reopened page must show the stored value rather than the state of the earlier view.
        assertEquals(false, reopened.findViewById<SwitchCompat>(R.id.filter_switch).isChecked)
        AppStart.tapView(reopened)
        Profile.work()
        assertEquals("UNLIMITED", BackendStub.shop().notificationFrequency(Profile.account(), 1))
    }

    /** The way back: "Sales and promotions"' arrow, then Back, each to the page it was opened from, the bar shown. */
    @Test
    fun goesBackFromTheSettingsPageByPage() {
        openNotificationSettings()
        // single with a predicate fails unless exactly one row of the list carries that text.
        AppStart.tapView(main.findViewById<RecyclerView>(R.id.notification_settings_recycler).children.single { "Sales and promotions" in AppStart.texts(it) })
        Profile.work(1)
        val back = Profile.shown(main).filterIsInstance<NotificationSettingOptionsFragment>().single().requireView().findViewById<ImageButton>(R.id.back_button)
        // The back arrow must show both a picture and the go_back word, not merely be tappable.
        AppStart.assertShowsPictureAndWord(back, main.getString(R.string.go_back))
        AppStart.tapView(back)
        Profile.work(1)
        // Each step back lands one page up: options, then notification settings, then all
        // settings, then the profile.
        assertTrue(Profile.shown(main).any { it is NotificationSettingsFragment })
        main.onBackPressedDispatcher.onBackPressed()
        Profile.work(1)
        assertTrue(Profile.shown(main).any { it is AllSettingsFragment })
        main.onBackPressedDispatcher.onBackPressed()
        Profile.work(1)
        // The bottom bar must be back on the profile; bottomBar returns null where none is found.
        assertTrue(Profile.shown(main).any { it is CabinetFragment } && AppStart.bottomBar(main.window.decorView) != null)
    }

    @Test
    fun addsAPromoCode() {
        AppStart.tapView(Profile.cabinet(main).binding.promocodesTextView)
        Profile.work()
        AppStart.tapView(Profile.shown(main).filterIsInstance<PromoCodesFragment>().single()
            .requireView().findViewById<View>(R.id.add_promo_button))
        Profile.work(1)
        val add = Profile.shown(main).filterIsInstance<AddPromocodeFragment>().single()
        // The code is typed with spaces and in lower case, and the assertion below expects
        // WELCOME10, so the entry reaches the stub trimmed and upper-cased.
        add.binding.promocode.setText(" welcome10 ")
        AppStart.tapView(add.binding.submitButton)
        Profile.work()

        assertEquals(listOf("WELCOME10"), BackendStub.shop().promoCodes(Profile.account()))
        val promo = Profile.shown(main).filterIsInstance<PromoCodesFragment>().single()
        val list = promo.requireView().findViewById<RecyclerView>(R.id.promo_recycler)
        assertEquals(1, list.adapter!!.itemCount)
        // the code's end date, as the back end keeps it
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.promo_date).text.contains("June 2030"))
    }

    @Test
    fun opensTheHelpSections() {
        AppStart.tapView(Profile.cabinet(main).binding.helpOptionTextView)
        Profile.work()
        val faq = Profile.shown(main).filterIsInstance<FaqFragment>().single()
        // The cast fails the test if the view model's state has not reached Success by now.
        val state = Profile.viewModelOf<FaqSectionsViewModel>(faq).state.value as LoadState.Success
        assertEquals(listOf("Orders", "Returns"), state.faqSections.map { it.title })

        // back on the profile, the contact-us row: the contacts sheet, with the support chat for a signed-in user
        main.onBackPressedDispatcher.onBackPressed()
        Profile.work(1)
        AppStart.tapView(Profile.cabinet(main).binding.contactUsOptionTextView)
        Profile.work(1)
        val sheet = Profile.shown(main).filterIsInstance<ContactsSheet>().single()
        // The contacts sheet is expected to offer the chat because the account is signed in.
        assertTrue(sheet.showChat)
        // its online chat: Android hands the intent to the MainActivity on top when that is single-top, else starts one
        AppStart.tap(sheet.requireView(), "Online chat")
        val intent = shadowOf(main).nextStartedActivity
        // The launch mode is read from the manifest at run time, so the test holds under either
        // setting.
        val singleTop = main.packageManager.getActivityInfo(main.componentName, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
        // In the single-top case the same activity receives onNewIntent, so its fragments are read
        // from main itself.
        val opened = if (singleTop) main.also { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, intent) } else AppStart.start(intent) as MainActivity
        Profile.work()
        val chat = AppStart.shown(opened).filterIsInstance<ChatDetailsFragment>().single()
        // waitFor gives the chat id time to settle; the id is built from the account number, so
        // account 7 would give support-7.
        AppStart.waitFor { chat.chatId == "support-${Profile.account()}" }
        assertEquals("support-${Profile.account()}", chat.chatId)
    }

    @Test
    fun seesTheOrders() {
        val shop = BackendStub.shop()
        // Two products go in, 1001 once and 1004 twice, giving the single order the two lines that
        // Show lists.
        shop.setCartAmount(Profile.account(), 1001, 1)
        shop.setCartAmount(Profile.account(), 1004, 2)
        // checkout returns the stub's order object, whose status is read again after the cancel.
        val order = shop.checkout(Profile.account(), null, null, true, null)
        AppStart.tapView(Profile.cabinet(main).binding.ordersTextView)
        Profile.work()

        // More than one OrdersFragment may be among the shown fragments, so the first one is used
        // rather than single.
        val orders = Profile.shown(main).filterIsInstance<OrdersFragment>()
        assertTrue(orders.isNotEmpty())
        val list = orders.first().requireView().findViewById<RecyclerView>(R.id.order_recycler)
        assertEquals(1, list.adapter!!.itemCount)
        // "Show" lists the order's two lines
        AppStart.tapView(list.getChildAt(0).findViewById<View>(R.id.show_button))
        Profile.work(1)
        val lines = list.getChildAt(0).findViewById<RecyclerView>(R.id.item_recycler)
        assertEquals(2, lines.adapter!!.itemCount)
        // childCount is checked as well as itemCount, so both lines must be laid out and not only
        // known to the adapter.
        assertEquals(2, lines.childCount)

        AppStart.tapView(list.getChildAt(0).findViewById<View>(R.id.cancel_button))
        Profile.work()
        // The cancel is checked on the stub's own order object.
        assertEquals("CANCELED", order.status)
    }

    /** The profile's orders strip: hidden while the customer has none, shown again once a reload brings one. */
    @Test
    fun showsTheOrdersStripOnceAnOrderComes() {
        val cabinet = Profile.cabinet(main)
        // With no order yet, the strip stays GONE.
        assertEquals(View.GONE, cabinet.binding.inScroll.visibility)
        BackendStub.shop().setCartAmount(Profile.account(), 1001, 1)
        BackendStub.shop().checkout(Profile.account(), null, null, true, null)
        // the reload the orders page asks for when the customer comes back from it
        cabinet.viewModel.loadCurrentOrders()
        Profile.work()

        assertEquals(View.VISIBLE, cabinet.binding.inScroll.visibility)
        // The one order from the checkout above gives exactly one item in the strip.
        assertEquals(1, cabinet.binding.inScroll.adapter!!.itemCount)
    }

    /** A setting's page shown again once a screen opened over it (as a link opens one) is closed: its view doesn't fail. */
    @Test
    fun settingPageShowsAgainAfterAScreenOverIt() {
        openNotificationSettings()
        AppStart.tapView(main.findViewById<RecyclerView>(R.id.notification_settings_recycler).getChildAt(0))
        Profile.work(1)
        val page = Profile.shown(main).filterIsInstance<NotificationSettingOptionsFragment>().single()
        val uncaught = mutableListOf<Throwable>()
        // Exceptions thrown on this thread while the page is covered and shown again are collected
        // rather than crashing the run, so the assertion can list them.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught += e }
        main.router.navigateTo(AboutFragment.screen(main.scopeId), true)
        Profile.work(1)
        main.onBackPressedDispatcher.onBackPressed()
        Profile.work(1)
        // The handler is reset so that later tests on this thread no longer collect into this
        // list.
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(listOf<Throwable>(), uncaught)
        // === requires that the same fragment instance came back, and view != null requires that
        // it has a view again.
        assertTrue(Profile.shown(main).any { it === page } && page.view != null)
    }
}
