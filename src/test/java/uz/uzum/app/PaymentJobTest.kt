/*
 * Robolectric tests that run the launched app, signed in by phone, against the backend stub: each
 * test sets up a cart or an order on the stub, walks the tabs to the checkout or the orders list,
 * and then checks what the app shows or what the stub recorded. Setup starts the stub, launches
 * the main activity and signs in, in that order; teardown stops the app. Robolectric records
 * activities started for a result but does not start them, so the address map is started by hand
 * from the recorded intent and its result is fed back to the checkout with receiveResult. Each UI
 * step is followed by Profile.work before the next lookup.
 */
package uz.uzum.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import addressdetails.HandleOnSaveClickReference
import addressdetails.SelectAddressBottomSheet
import address.picker.AddressFieldState
import app.address.ui.SelectAddressFragment
import app.cabinet.CabinetFragment
import app.checkout3.CreateOrderAction
import app.ui.webview.WebViewFragment
import backend.stub.BackendStub
import checkout.CheckoutFragment
import courieraddress.CourierAddressState
import com.caltetix.android.MainActivity
import com.yandex.mapkit.mapview.MapView
import data.payment.PaymentMethod
import delivery.method.DeliveryType
import com.caltetix.android.ui.custom_view.checkout_custom_views.CheckoutEditText
import com.caltetix.android.ui.custom_view.checkout_custom_views.CourierDeliveryTypeView
import paymentresult.PaymentResultBottomSheet
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.orders.OrdersFragment
import app.payment.checkout.PaymentWebViewFragment
import orderpayment.OrderPaymentFragment
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import uz.uzum.app.AppStart.shown
import uz.uzum.app.AppStart.tap

/** Delivery address on the map, the placed order's payment result and the installment limit, signed in by phone. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentJobTest {
    /**
     * Set anew in every setup and read by every test; all lookups of shown fragments, strings and
     * started activities go through it.
     */
    private lateinit var main: MainActivity

    @Before
    fun start() {
        // The stub is started before the launch, so it is running when the app first starts.
        AppStart.startBackend()
        main = AppStart.launch() as MainActivity
        // Every test then runs as this account, which the stub calls below name through
        // Profile.account().
        Profile.signIn(main, "901112233")
    }

    @After
    fun stop() = AppStart.stop()

    /**
     * Puts one unit of the SKU in the account's cart on the stub, opens the cart tab, taps buy and
     * returns the checkout; single() fails the test if no checkout, or more than one, is shown.
     */
    private fun checkout(skuId: Int): CheckoutFragment {
        BackendStub.shop().setCartAmount(Profile.account(), skuId, 1)
        // The bottom bar must exist here; the !! fails the test at this point instead of at a
        // later lookup.
        AppStart.tapView(AppStart.bottomBar(main.window.decorView)!!.findViewById<View>(R.id.navigation_cart))
        Profile.work()
        AppStart.tapView(Profile.shown(main).filterIsInstance<app.cart.CartFragment>().single().requireView().findViewById<View>(R.id.buy_button))
        Profile.work()
        return Profile.shown(main).filterIsInstance<CheckoutFragment>().single()
    }

    @Test
    fun choosesTheCourierAddressOnTheMap() {
        val checkout = checkout(1006)
        checkout.onDeliveryTypeSelected(false)
        // the courier address row opens the address map in a new screen
        CreateOrderAction(checkout)()
        // Only the intent is recorded; the picker screen is started explicitly on the next line
        // and cast to MainActivity, so the map screen opens in a second MainActivity.
        val opened = shadowOf(main).nextStartedActivityForResult
        val picker = AppStart.start(opened.intent) as MainActivity
        Profile.work()
        val select = shown(picker.supportFragmentManager).filterIsInstance<SelectAddressFragment>().single()

        // a tap on the map's centre (the city's overview) moves the pin there; the shop finds the address in its zone
        val map = select.requireView().findViewById<MapView>(R.id.mapView)
        val now = SystemClock.uptimeMillis()
        // A single ACTION_UP at the map's centre, with down and event time both now and no meta
        // state; on a 400 by 800 map it lands at (200f, 400f).
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, map.width / 2f, map.height / 2f, 0))
        Profile.work()
        // The cast fails the test unless the address search has reached its Content state.
        val found = select.viewModel.state as AddressFieldState.SearchState.Content
        assertEquals("Tashkent", found.addressDetails.city)
        found.onButtonClick()
        Profile.work()

        // the courier form: the first day and slot the shop offers, saved back to the checkout
        val form = shown(select.childFragmentManager).filterIsInstance<SelectAddressBottomSheet>().single()
        // Runs the sheet's save handler directly; it sets the picker's result, which the next line
        // passes back to the checkout as the system would.
        HandleOnSaveClickReference(form)()
        shadowOf(main).receiveResult(opened.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        Profile.work()
        assertEquals(DeliveryType.COURIER, checkout.viewModel.currentState.deliveryType)
        assertEquals(CourierAddressState.Selected("Tashkent"), checkout.viewModel.courierAddressState.value)
        // the order's delivery part holds the point the pin marked, not only its address text
        val delivery = checkout.viewModel.buildDeliveryDto()
        // Pairs compare latitude and longitude in one assertion, so a mismatch in either
        // coordinate fails it.
        assertEquals(found.addressDetails.latitude to found.addressDetails.longitude, delivery.latitude to delivery.longitude)
    }

    @Test
    fun placedOrderShowsTheShopsPaymentResult() {
        val checkout = checkout(1006)
        checkout.onDeliveryPointTypeClick()
        checkout.selectDeliveryPoint(1, "Chilonzor 9, 12", DeliveryType.DELIVERY_POINT, null, true)
        val view = checkout.requireView()
        // The contact fields are filled through their inner EditText, bypassing any tap on the
        // custom view.
        view.findViewById<CheckoutEditText>(R.id.surname_custom_et).editText.setText("Karimov")
        view.findViewById<CheckoutEditText>(R.id.name_custom_et).editText.setText("Aziz")
        view.findViewById<CheckoutEditText>(R.id.phone_custom_et).editText.setText("+998 90 1234567")
        checkout.viewModel.choosePaymentType(PaymentMethod.CARD)
        Profile.work(1)
        checkout.onPayClick(PaymentMethod.CARD)
        Profile.work()

        // the shop keeps the order unpaid, and the result sheet says so
        val order = BackendStub.shop().orders(Profile.account(), "all").single()
        val result = shown(checkout.childFragmentManager).filterIsInstance<PaymentResultBottomSheet>().single()
        // The expected text is built from the order id the stub assigned, so it does not depend on
        // numbering.
        assertEquals("Order ${order.id} waits for payment", result.requireView().findViewById<TextView>(R.id.order_info).text.toString())
    }

    @Test
    fun paymentReturnLinkShowsTheOrdersResult() {
        val shop = BackendStub.shop()
        shop.setCartAmount(Profile.account(), 1004, 1)
        // The order is created directly on the stub; the app only sees it through the return link.
        val order = shop.checkout(Profile.account(), null, null, true, null)
        // the payment page sends the browser back to the app's order link, which the system hands to the app
        val context = RuntimeEnvironment.getApplication()
        // setPackage limits resolution to this app, and setClassName then makes the intent
        // explicit for the activity that handles the link.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://order/${order.id}/success")).setPackage(context.packageName)
        val target = context.packageManager.resolveActivity(link, 0)!!.activityInfo
        var activity = AppStart.start(link.setClassName(target.packageName, target.name))
        // Twenty rounds of idling the main looper and starting whatever the current activity
        // started, about two seconds of sleep in all; activity ends as the last screen in that
        // chain.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { activity = AppStart.start(it) }
            Thread.sleep(100)
        }
        // Fails unless the chain ended in a MainActivity holding exactly one result sheet among
        // its top-level fragments.
        val result = (activity as MainActivity).supportFragmentManager.fragments.filterIsInstance<PaymentResultBottomSheet>().single()
        assertEquals("Order ${order.id} waits for payment", result.requireView().findViewById<TextView>(R.id.order_info).text.toString())
    }

    @Test
    fun paysAnUnpaidOrderFromTheOrdersList() {
        val shop = BackendStub.shop()
        shop.setCartAmount(Profile.account(), 1004, 1)
        val order = shop.checkout(Profile.account(), null, null, true, null)
        AppStart.tapView(Profile.tab(main).filterIsInstance<CabinetFragment>().single().binding.ordersTextView)
        Profile.work()
        val list = Profile.shown(main).filterIsInstance<OrdersFragment>().first().requireView().findViewById<RecyclerView>(R.id.order_recycler)
        // The first row is the order created above, since the account has only that order.
        AppStart.tapView(list.getChildAt(0).findViewById<View>(R.id.pay_button))
        Profile.work()

        // the shop offers the unpaid order its card checkout page in the method sheet, chosen first; paid there, the
        // page opens in the web view
        val payment = shown(main.supportFragmentManager).filterIsInstance<OrderPaymentFragment>().single()
        // The stub offers exactly one method for the unpaid order, and it is also the preselected
        // one on the next line.
        assertEquals(listOf(PaymentMethod.UZUMCHECKOUT), payment.viewModel.orderResponseFlow.value.map { it.type })
        assertEquals(PaymentMethod.UZUMCHECKOUT, payment.viewModel.periodOptionFlow.value)
        tap(payment.requireView(), main.getString(R.string.pay_with_uzcard))
        Profile.work(1)
        val page = shown(payment.childFragmentManager).filterIsInstance<PaymentWebViewFragment>().single()
        val arguments = page.requireArguments()
        // Every argument is checked, whatever its key; one value must end with the stub's checkout
        // path for this order.
        assertTrue(arguments.keySet().any { arguments.get(it).toString().endsWith("pay/checkout/${order.id}") })
        assertFalse(shop.isPaid(order.id))
        // a step of the page on the payment host is no payment yet: the page and the sheet stay open
        val webView = page.requireView().findViewById<WebView>(R.id.webView)
        // Calls the page's client as the web view would on a navigation, with a hand-made
        // main-frame GET request that has a gesture; the return value is not checked.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : android.webkit.WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://payments.example/checkout/${order.id}/confirm")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        Profile.work(1)
        // The web view page is still shown after the step on the payment host.
        assertTrue(shown(main.supportFragmentManager).any { it is PaymentWebViewFragment })

        // once the order is paid (only the test sets that), the page reports it through its bridge and the sheet closes
        shop.setPaidByTest(order.id)
        // getJavascriptInterface returns the object the page registered under that name; the cast
        // fails the test if it is not the fragment's bridge.
        val bridge = shadowOf(page.requireView().findViewById<WebView>(R.id.webView)).getJavascriptInterface("amazing_event")
        (bridge as PaymentWebViewFragment.JsBridge).postMessage("""{"status":"SUCCESS"}""")
        Profile.work(1)
        // After the bridge reports success for a paid order, the payment sheet is gone from the
        // main fragment manager.
        assertTrue(shown(main.supportFragmentManager).none { it is OrderPaymentFragment })
    }

    @Test
    fun installmentLimitRowOpensTheShopsPage() {
        // The stub gives the account a limit in the RECEIVED state before the cabinet tab is read.
        BackendStub.shop().setInstallmentLimitByTest(Profile.account(), "RECEIVED")
        val cabinet = Profile.tab(main).filterIsInstance<CabinetFragment>().single()
        Profile.work()
        // The limit row is shown only once the stub's limit has been loaded, hence the work step
        // before.
        assertEquals(View.VISIBLE, cabinet.binding.cydatoLimitTextView.visibility)
        AppStart.tapView(cabinet.binding.cydatoLimitTextView)
        Profile.work()
        // the shop gave the account a limit: its page is the installment cabinet
        val page = Profile.shown(main).filterIsInstance<WebViewFragment>().single()
        // getString returns null if the page got no url argument; the !! then fails the test.
        assertTrue(page.requireArguments().getString("url")!!.contains("installment/cabinet?callback="))
    }

    @Test
    fun courierOrderCarriesTheAddressPickedOnTheMap() {
        val checkout = checkout(1006)
        val view = checkout.requireView()
        // Tapping the content layout of the courier option selects courier delivery before the
        // address row is looked for.
        AppStart.tapView(view.findViewById<CourierDeliveryTypeView>(R.id.courier_delivery_type).binding.contentLayout)
        Profile.work()
        // the courier checkout's map row opens the address map in a new screen
        val row = view.findViewById<View>(R.id.courier_address_details)
        // The row must be reachable before it is tapped by its label.
        AppStart.assertReachable(row)
        tap(row, main.getString(R.string.show_address))
        val opened = shadowOf(main).nextStartedActivityForResult
        val picker = AppStart.start(opened.intent) as MainActivity
        Profile.work()
        val select = shown(picker.supportFragmentManager).filterIsInstance<SelectAddressFragment>().single()
        val map = select.requireView().findViewById<MapView>(R.id.mapView)
        val now = SystemClock.uptimeMillis()
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, map.width / 2f, map.height / 2f, 0))
        Profile.work()
        // The map's bottom sheet with the bring-here button must be reachable after the pin moved.
        AppStart.assertReachable(select.requireView().findViewById(R.id.bottomSheet))
        tap(select.requireView(), main.getString(R.string.bring_here))
        Profile.work()

        // the courier form: flat and floor typed, the first offered date and time kept, saved back to the checkout
        val form = shown(select.childFragmentManager).filterIsInstance<SelectAddressBottomSheet>().single().requireView()
        // The flat and floor fields are Compose text fields, found by their placeholder and filled
        // through their SetText action.
        type(form, main.getString(R.string.apartment), "12")
        type(form, main.getString(R.string.floor), "3")
        tap(form, main.getString(R.string.save))
        // Passes the picker's result and data back to the checkout's pending request.
        shadowOf(main).receiveResult(opened.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        Profile.work()
        view.findViewById<CheckoutEditText>(R.id.surname_custom_et).editText.setText("Karimov")
        view.findViewById<CheckoutEditText>(R.id.name_custom_et).editText.setText("Aziz")
        view.findViewById<CheckoutEditText>(R.id.phone_custom_et).editText.setText("+998 90 1234567")
        checkout.viewModel.choosePaymentType(PaymentMethod.CARD)
        Profile.work(1)
        checkout.onPayClick(PaymentMethod.CARD)
        Profile.work()

        // The stub keeps the order's delivery part as a map, so the typed fields can be read by
        // key.
        val delivery = BackendStub.shop().orders(Profile.account(), "all").single().deliveryDto as Map<*, *>
        // Both values must arrive exactly as typed, as strings.
        assertEquals(listOf("12", "3"), listOf(delivery["apartment"], delivery["floor"]))
        assertTrue(delivery["address"].toString().contains("Tashkent"))
    }

    /** Types [text] into the Compose text field under [view] that shows [placeholder]. */
    private fun type(view: View, placeholder: String, text: String) =
        AppStart.composeNodes(view).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == placeholder } && SemanticsActions.SetText in node.config }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))

    @Test
    fun aPageOfAnotherHostReportsNoPayment() {
        val shop = BackendStub.shop()
        shop.setCartAmount(Profile.account(), 1004, 1)
        shop.checkout(Profile.account(), null, null, true, null)
        AppStart.tapView(Profile.tab(main).filterIsInstance<CabinetFragment>().single().binding.ordersTextView)
        Profile.work()
        val list = Profile.shown(main).filterIsInstance<OrdersFragment>().first().requireView().findViewById<RecyclerView>(R.id.order_recycler)
        AppStart.tapView(list.getChildAt(0).findViewById<View>(R.id.pay_button))
        Profile.work()
        val payment = shown(main.supportFragmentManager).filterIsInstance<OrderPaymentFragment>().single()
        tap(payment.requireView(), main.getString(R.string.pay_with_uzcard))
        Profile.work(1)
        val page = shown(payment.childFragmentManager).filterIsInstance<PaymentWebViewFragment>().single()

        // the web view has gone on from the payment page to another site's page, whose own status message pays nothing:
        // the page and the sheet stay open
        val webView = page.requireView().findViewById<WebView>(R.id.webView)
        // The shadow records this as the web view's current page, so the bridge message below
        // comes from a page on another host.
        webView.loadUrl("https://help.example/faq")
        (shadowOf(webView).getJavascriptInterface("amazing_event") as PaymentWebViewFragment.JsBridge).postMessage("""{"status":"SUCCESS"}""")
        Profile.work(1)
        // A success message from that page leaves the payment sheet open.
        assertTrue(shown(main.supportFragmentManager).any { it is OrderPaymentFragment })
        // The web view page also stays inside the sheet.
        assertTrue(shown(payment.childFragmentManager).any { it is PaymentWebViewFragment })
    }
}
