/*
 * Hosts the launch screen. It installs the system splash, hides the system bars on devices that
 * report a software navigation bar, and draws a Compose layer that stays empty until the view
 * model's loading flag turns true. At that point it shows an error text with a retry button.
 * Location work starts once from onCreate through afterFindLocation, the same call the retry
 * button repeats. Meanwhile SplashNavigationJob runs in the lifecycle scope to open the next
 * screen.
 */
package ru.mivevik.feature.splash.presentation

import android.os.Bundle
import android.view.View

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.splash.SplashNavigationJob
import app.splash.SplashScreenViewModel

import theme.AppTheme

import uz.uzum.app.R

class SplashScreenActivity : AppCompatActivity() {
    private val viewModel by viewModel<SplashScreenViewModel>()

    /**
     * Plays the fade pair as the activity closes, so leaving the splash for the next screen fades
     * instead of using the default transition.
     */
    override fun finish() {
        overridePendingTransition(R.anim.enter_fade_in, R.anim.exit_fade_out)
        super.finish()
    }

    @Composable
    fun renderContent() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(36.dp),
                horizontalAlignment = CenterHorizontally,
            ) {
                // collectAsState recomposes this column whenever loadingState changes. True means
                // the last attempt failed, so only then are the message and the retry button
                // shown.
                if (viewModel.loadingState.collectAsState().value) {
                    Text(getString(R.string.splash_screen_load_error))
                    // Retry runs in the view model's scope rather than the composition, so the
                    // call is tied to the view model's lifetime.
                    OutlinedButton(
                        { viewModel.viewModelScope.launch { viewModel.afterFindLocation() } },
                        border = BorderStroke(1.dp, Color.DarkGray),
                        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.White),
                        content = { Text(getString(R.string.splash_screen_retry)) },
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as the androidx splash screen API requires, so the splash
        // theme is applied in time.
        installSplashScreen()

        // getIdentifier returns 0 when the platform lacks this resource, and the check on
        // resourceId keeps getBoolean from being called in that case.
        val resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        val hasNavigationBar =
            resourceId > 0 && resources.getBoolean(resourceId)
        // Hide the navigation and status bars on devices with a software navigation bar
        if (hasNavigationBar) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                renderContent()
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.afterFindLocation()
        }
        // Opens the main screen once the view model signals that the session is started.
        lifecycleScope.launch { SplashNavigationJob(viewModel, this@SplashScreenActivity).run() }
    }
}
