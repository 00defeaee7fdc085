/*
 * Checks that KEAnalytics.createPageViewEventProperties combines its arguments, the view ids from
 * the Koin CredentialsSource and the link stored by setDeepLinkWithQueryParams into one PageView.
 * Koin is restarted before each test and stopped after, so only this CredentialsSource is
 * registered.
 */
package com.telsatro.keanalytics

import app.contract.CredentialsSource
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.data_classes.PageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** A page view reports the link that opened the app with its referrer and utm values. */
class KEAnalyticsPageViewTest {

    @Before
    fun start() {
        stopKoin()
        // The pair's first value is expected back as viewId and the second as previousViewId.
        startKoin { modules(module { single { CredentialsSource { "view-2" to "view-1" } } }) }
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun pageViewCarriesTheOpenedLink() {
        val link = "https://shop.example/product/5?utm_source=push&utm_campaign=sale"
        // The referrer value mail appears only in this map, not in the link, so referrerUrl is
        // taken from the map; the whole link is kept as deeplink.
        KEAnalytics.setDeepLinkWithQueryParams(link, mapOf("utm_source" to "push", "utm_campaign" to "sale", "referrer" to "mail"))

        val view = KEAnalytics.createPageViewEventProperties(PageType.PRODUCT, 5, "1080x1920")

        assertEquals(
            PageView(
                pageType = "PRODUCT", pageId = 5, viewId = "view-2", previousViewId = "view-1", referrerUrl = "mail",
                deeplink = link, utmSource = "push", utmCampaign = "sale", screenResolution = "1080x1920"
            ),
            view
        )
    }
}
