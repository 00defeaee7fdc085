/*
 * Passes each incoming intent to the injected DeepLinkViewModel and, once started, runs
 * collectEvents in the lifecycle scope. openActivity starts a target class as the root of a new
 * task, carrying over the current intent's data, action and extras.
 */
package ru.mivevik.deeplink.presentation

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import deeplink.DeepLinkViewModel
import deeplink.observeEvents as collectEvents
import app.lifecycle.ActivityStackTracker
import org.koin.android.ext.android.inject

class DeepLinkActivity : AppCompatActivity() {
	val repository: ActivityStackTracker by inject()
	val viewModel: DeepLinkViewModel by inject()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		window.setWindowAnimations(NO_ANIMATION)

		handleDeepLink()

		observeEvents()
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// setIntent must come before handleDeepLink, which reads intent, so the view model gets
		// this new intent rather than the one from onCreate.
		setIntent(intent)
		handleDeepLink()

		observeEvents()
	}

	fun handleDeepLink() {
		viewModel.handleDeeplink(intent)
	}

	private fun observeEvents() {
		lifecycleScope.launchWhenStarted {
			collectEvents()
		}
	}

	fun openActivity(targetActivity: Class<*>?) {
		val intent = Intent(this, targetActivity)
		intent.data = getIntent().data
		intent.action = getIntent().action
		intent.putExtras(getIntent())
		intent.flags =
			Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
		startActivity(intent)
	}

	companion object {
		private const val NO_ANIMATION = 0
	}
}
