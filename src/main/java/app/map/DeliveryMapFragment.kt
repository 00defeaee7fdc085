/*
 * Shows the delivery-point map screen: a Google map with Compose overlays for the map controls,
 * for point details in a bottom sheet, and for an optional list button. onCreate registers the
 * permission and location-settings launchers. onViewCreated sets up the action bar and the sheet,
 * then builds a DeliveryMapController, passing it provideUiChanges and a point-drawing lambda as
 * callbacks. provideUiChanges starts the state collectors, fills the Compose views and begins the
 * location flow, which either goes on directly or asks for permissions and resumes in the launcher
 * callback. onPause and onResume use locationUpdatesActive to pair removing and re-requesting
 * location updates.
 */
package app.map

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import analytics.DeliveryAnalytics
import com.telsatro.keanalytics.ext.analyticsScreenResolution
import app.navigation4.FragmentScreen
import util3.ViewFinder.launchInViewModel
import util.trackEvent
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.callback2.ResultCallback
import ru.mivevik.feature.delivery.map.databinding.FragmentDeliveryMapBinding
import ru.mivevik.ui.components.CustomActionbar
import statusbar.StatusBarUtil
import uz.uzum.app.R

class DeliveryMapFragment : Fragment(R.layout.fragment_delivery_map) {
    val binding: FragmentDeliveryMapBinding by viewBinding(FragmentDeliveryMapBinding::class.java, CreateMethod.BIND)
    /**
     * The view model is built from the fragment arguments, or from an empty Bundle when there are
     * none, so it can be created without arguments.
     */
    val viewModel: DeliveryMapViewModel by viewModel { parametersOf(arguments ?: Bundle(0)) }
    /**
     * Resolved lazily on first access; requireArguments throws if the fragment has no arguments,
     * while a missing scope id falls back to an empty string.
     */
    val scope: ResultCallback by inject { parametersOf(requireArguments().getString("scope_id_key") ?: "") }
    var locationRequested = false
    /**
     * True while location updates are registered on mapManager's client; onPause and onResume
     * check it so updates are removed once and never registered twice.
     */
    internal var locationUpdatesActive = false
    private lateinit var locationPermissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var settingsLauncher: ActivityResultLauncher<IntentSenderRequest>
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ComposeView>
    lateinit var mapManager: DeliveryMapController

    /**
     * Asks Play services whether the device's current location settings satisfy a default request;
     * success marks location services on, and failure is handed to
     * LocationSettingsFailureListener.
     */
    private fun checkLocationSettings() {
        val settingsClient = LocationServices.getSettingsClient(requireActivity())
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.create())
            .build()
        val task = settingsClient.checkLocationSettings(request)
        task.addOnSuccessListener {
            viewModel.locationServicesState.value = true
        }
        task.addOnFailureListener(LocationSettingsFailureListener(this))
    }

    private fun provideUiChanges() {
        // Each collector runs only while the fragment is at least started and is suspended
        // otherwise.
        lifecycleScope.launchWhenStarted { collectDeliveryPoints() }
        lifecycleScope.launchWhenStarted { collectSelectedPoint() }
        lifecycleScope.launchWhenStarted { collectLocationUpdates() }
        lifecycleScope.launchWhenStarted { collectBottomSheet() }
        lifecycleScope.launchWhenStarted { collectLoadingErrors() }
        // Compositions are disposed when the view tree's lifecycle is destroyed, so they follow
        // the fragment's view rather than the fragment itself.
        val compositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        // The list button gets content only when both list mode and location services are enabled;
        // otherwise that view keeps no Compose content.
        if (viewModel.isListModeEnabled && viewModel.isLocationServicesEnabled) {
            val chooseFromList: ComposeView = binding.chooseFromList
            chooseFromList.setViewCompositionStrategy(compositionStrategy)
            chooseFromList.setContent { setMapRootContent() }
        }

        val mapControls: ComposeView = binding.mapControls
        mapControls.setViewCompositionStrategy(compositionStrategy)
        mapControls.setContent { MapScreen(this@DeliveryMapFragment) }
        val deliveryPointDetails: ComposeView = binding.deliveryPointDetails
        deliveryPointDetails.setViewCompositionStrategy(compositionStrategy)
        deliveryPointDetails.setContent { MapContentWrapper(this@DeliveryMapFragment) }
        requestLocationAccess()
    }

    /**
     * When locationProvider returns true, no system prompt is shown: the permission state is set,
     * the settings are checked, a granted geo permission is reported and points load with location
     * allowed. Otherwise both location permissions are requested, and the launcher callback set up
     * in onCreate carries the flow on.
     */
    internal fun requestLocationAccess() {
        if (viewModel.locationProvider()) {
            viewModel.locationPermissionState.value = true
            checkLocationSettings()
            val permissionViewModel = viewModel
            launchInViewModel(permissionViewModel) {
                geoPermissionCoroutine(permissionViewModel, true)
            }
            val pointsViewModel = viewModel
            pointsViewModel.viewModelScope.launch {
                pickPointsCoroutine(pointsViewModel, true)
            }
            return
        }

        locationPermissionLauncher.launch(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result launchers must be registered before the fragment reaches STARTED, so both are
        // created here rather than at the point of use.
        settingsLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.locationServicesState.value = true
            }
        }
        locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val isGranted = permissions["android.permission.ACCESS_COARSE_LOCATION"] == true
            val pointsViewModel = viewModel
            pointsViewModel.viewModelScope.launch {
                pickPointsCoroutine(pointsViewModel, isGranted)
            }
            if (isGranted) {
                val grantedViewModel = viewModel
                if (grantedViewModel.isListModeEnabled) {
                    // The LocationGranted event is tracked only in list mode.
                    trackEvent(grantedViewModel.mapInteractor.analytics, DeliveryAnalytics.LocationGranted)
                }
                viewModel.locationPermissionState.value = true
                checkLocationSettings()
            }
            val permissionViewModel = viewModel
            // Any granted permission counts as a granted geo permission
            val anyGranted = permissions.values.any { it }
            launchInViewModel(permissionViewModel) {
                geoPermissionCoroutine(permissionViewModel, anyGranted)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the updates and clearing the flag lets onResume register them again when the
        // screen returns.
        if (locationUpdatesActive) {
            mapManager.fusedLocationClient.removeLocationUpdates(mapManager.mapListener)
            locationUpdatesActive = false
        }
    }

    override fun onResume() {
        super.onResume()
        // A page view for the delivery points screen is reported on every resume, together with
        // the screen resolution taken from the context.
        val screenSource = requireContext().analyticsScreenResolution
        KEAnalytics.reportEvents(
            listOf(
                KEAnalytics.createEvent(
                    EventTypes.PAGE_VIEW,
                    KEAnalytics.createPageViewEventProperties(PageType.DELIVERY_POINTS, screenSize = screenSource)
                )
            )
        )
        // Updates are re-requested only once location has been requested, and only if they are not
        // already active, so the same listener is never registered a second time.
        if (locationRequested && !locationUpdatesActive) {
            mapManager.fusedLocationClient.requestLocationUpdates(LocationRequest(), mapManager.mapListener, Looper.getMainLooper())
            locationUpdatesActive = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        StatusBarUtil.setup(requireActivity(), 0.5f)
        val customActionbar: CustomActionbar = binding.actionBar
        customActionbar.setText(getString(R.string.delivery_points))
        // The back button delegates to the activity's own back handling.
        customActionbar.setOnBackClick(requireActivity()::onBackPressed)
        val behavior = BottomSheetBehavior.from(binding.deliveryPointDetails)
        // The details sheet starts in the same state that onStateChanged treats as the one showing
        // the list button.
        behavior.state = 5
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The list button is shown only while the details sheet is hidden
                binding.chooseFromList.visibility = if (newState == 5) View.VISIBLE else View.GONE
            }
        })
        bottomSheetBehavior = behavior
        val context = requireContext()
        // The cast fails with an exception if the layout has no map child fragment of this type.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        // The controller receives provideUiChanges and a lambda that flags route loading and draws
        // the current delivery points, routing point taps to onDeliveryPointSelected;
        // withDeliveryPointPicking is passed through unchanged.
        mapManager = DeliveryMapController(context, mapFragment, this::provideUiChanges, {
            viewModel.routeLoadingState.value = true
            mapManager.showDeliveryPoints(viewModel.deliveryPoints.value, viewModel::onDeliveryPointSelected)
        }, viewModel.withDeliveryPointPicking)
    }

    companion object {
        /**
         * Builds the navigation screen keyed delivery_map, with a factory that carries the given
         * scope id.
         */
        fun createScreen(scopeId: String): FragmentScreen =
            FragmentScreen("delivery_map", DeliveryMapFragmentFactory(0L, scopeId, null, false))
    }
}
