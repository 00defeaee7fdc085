/*
 * Runs the onboarding screen. It renders the view model's state through a Compose content function
 * and passes UI events to OnboardingEventHandler. Two view-model streams drive the rest. Each
 * permission event opens the system multi-permission dialog, and the result is folded per
 * permission group, tracked and handed back to the view model, which then moves to the next slide.
 * Each effect opens a request-permissions deep link built from the permission groups not yet
 * requested. The activity's context is wrapped with the stored language before creation.
 */
package uz.uzum.feature.onboarding.presentation

import permission.analytics.PermissionEventTracker.WidgetSpace
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.auth.bridge.DeepLinkOpener
import app.callbacks.IdTitleHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import localization.LocaleContextWrapper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionGroup
import storage.LoggerSource
import app.ui.ItemList as content
import java.util.Locale

class OnboardingActivity : AppCompatActivity() {

    private val localeSource: IdTitleHolder by inject()
    private val viewModel: OnBoardingViewModel by viewModel()
    private val preferences: LoggerSource by inject()
    private val deepLinkRouter: DeepLinkOpener by inject()

    /**
     * The callback gets a map from permission key to granted flag, and keys that
     * PermissionGroup.fromKey does not recognize are dropped. A group counts as granted if any of
     * its keys was granted: two keys of the same group, one true and one false, give that group
     * true.
     */
    private val permissionLauncher = registerForActivityResult(RequestMultiplePermissions()) { permissions ->
        val currentScreenPermissions = permissions.mapNotNull { (key, granted) ->
            PermissionGroup.fromKey(key)?.let { it to granted }
        }

        // groupBy and mapValues keep first-seen order, so the first entry taken below is the group
        // of the first recognized key in the result map's iteration order.
        val permissionGroups = currentScreenPermissions.groupBy(
            keySelector = { (permission, _) -> permission },
            valueTransform = { (_, granted) -> granted },
        ).mapValues { (_, values) -> values.any { it } }

        // Only the first permission group of the result is handled
        val (permission, granted) = permissionGroups.entries.firstOrNull()
            ?: return@registerForActivityResult

        viewModel.resourceProvider.trackPermissionEvent(
            WidgetSpace.OnBoarding,
            permission,
            granted,
        )

        // setPermissionState runs in the view model's scope rather than the activity's lifecycle
        // scope, and gets nextSlide as the callback it uses to advance.
        viewModel.viewModelScope.launch {
            viewModel.setPermissionState(permission, granted, viewModel::nextSlide)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // With no stored language the base context is passed through unchanged. Otherwise it is
        // wrapped before super is called, so resources resolve in that locale.
        val baseContext = localeSource.getName()?.let { language ->
            LocaleContextWrapper.wrap(newBase, Locale.forLanguageTag(language))
        } ?: newBase

        super.attachBaseContext(baseContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The UI recomposes on every emission of stateHolder.
            val state by viewModel.stateHolder.collectAsState()
            content(state, OnboardingEventHandler(viewModel))
        }

        // Back handling goes to BackPressCallback, which is bound to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))

        lifecycleScope.launch {
            // The emitted effect value is ignored. Every emission triggers the same deep-link
            // routine.
            viewModel.effects.collectLatest { openDeepLink(this@OnboardingActivity) }
        }

        lifecycleScope.launch {
            // All permissions of one event are requested in a single dialog, and the answer
            // arrives in permissionLauncher's callback.
            viewModel.events.collectLatest { permissionEvent ->
                permissionLauncher.launch(permissionEvent.permissions.toTypedArray())
            }
        }
    }

    private fun openDeepLink(activity: OnboardingActivity) {
        val originalUri = "$BASE_URL://$DEEPLINK_PERMISSION_REQUEST".toUri()
        val builder: Uri.Builder = originalUri.buildUpon()
        // With no permission pages at all, both geo and notification are put in the query.
        // Otherwise only page groups missing from requestedPermissions are added. For example,
        // with pages Geo and Notification where Geo was already requested, API 33+ yields
        // name=notification, while older versions yield a link with no name parameter.
        val permissionUri: String? = if (viewModel.pages.permissionsItems.isEmpty()) {
            builder.appendQueryParameter(QUERY_NAME, PERMISSION_NAME_LOCATION)
            builder.appendQueryParameter(QUERY_NAME, PERMISSION_NAME_NOTIFICATION)
            builder.toString()
        } else {
            val permissionItems = viewModel.pages.permissionsItems.map { it.permissionGroup }
            val uniquePermissions = permissionItems.filter {
                !viewModel.requestedPermissions.contains(it)
            }
            // If every page's group was already requested, no URI is built and the router is
            // opened with null.
            if (uniquePermissions.isEmpty()) {
                null
            } else {
                uniquePermissions.forEach { permission ->
                    when (permission) {
                        PermissionGroup.Geo -> {
                            builder.appendQueryParameter(QUERY_NAME, PERMISSION_NAME_LOCATION)
                        }
                        PermissionGroup.Notification -> {
                            // The notification runtime permission exists only from API 33, so
                            // older versions skip it.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                builder.appendQueryParameter(
                                    QUERY_NAME,
                                    PERMISSION_NAME_NOTIFICATION
                                )
                            }
                        }
                    }
                }
                builder.toString()
            }
        }
        if (permissionUri != null) {
            // The deferred-deeplink flag is stored only when a permission URI is actually opened.
            preferences.sharedPreferences().edit {
                putBoolean("ready_to_process_deferred_deeplink", true)
            }

            deepLinkRouter.open(activity, permissionUri)
        } else {
            deepLinkRouter.open(activity, null)
        }
    }

    companion object {
        private const val BASE_URL = "uzum"
        private const val DEEPLINK_PERMISSION_REQUEST = "request-permissions"
        private const val QUERY_NAME = "name"
        private const val PERMISSION_NAME_LOCATION = "geo"
        private const val PERMISSION_NAME_NOTIFICATION = "notification"
    }

    object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, OnboardingActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK makes onboarding the root of a fresh task and
                // also lets a non-activity context start it.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
