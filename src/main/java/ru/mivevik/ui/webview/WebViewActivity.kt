/*
 * Hosts a web view screen: after inflating an empty container, it forwards the router to that
 * screen with the intent's url and title (empty when absent) and nullable page.
 */
package ru.mivevik.ui.webview

import android.os.Bundle
import app.base2.NavigationActivity
import app.fragments.Screens
import uz.uzum.app.R

class WebViewActivity : NavigationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_empty_container)
        router.forward(Screens.webViewScreen(
            intent.getStringExtra("url") ?: "",
            intent.getStringExtra("title") ?: "",
            intent.getStringExtra("page")
        ), true)
    }
}
