/*
 * Shows a map for picking a delivery address. It positions the MapKit camera according to the
 * SelectAddressMode passed in the arguments, asks for location permission when needed, and sends
 * each settled camera target to the view model's coverage check. A Compose bottom sheet renders
 * SelectAddressScreen, and view-model events are collected only while the view is at least
 * STARTED. Moves made in code run the coverage check from their completion callback, while user
 * gestures reach it through onCameraPositionChanged, whose listener is attached only between
 * onStart and onStop.
 */
package app.address.ui

import address.analytics.DefaultSetup
import address.analytics.MapMoved
import address.picker.AddressFieldState
import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.compose.ui.platform.f4_2
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.location.LocationManagerUtils
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import com.yandex.runtime.image.ImageProvider
import events.sendWithSetup
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.uzum.app.R
import uz.uzum.feature.select.address.databinding.FragmentSelectAddressBinding

class SelectAddressFragment : Fragment(R.layout.fragment_select_address), CameraListener {

    internal val viewModel: SelectAddressViewModel by viewModel()

    private val binding: FragmentSelectAddressBinding by viewBinding(CreateMethod.BIND)

    /**
     * The arguments are read on first use; if the "select_address_args" parcelable is missing,
     * requireNotNull throws.
     */
    private val args by lazy { requireNotNull(requireArguments().getParcelable<SelectAddressMode>("select_address_args")) }

    /**
     * Registered when the fragment is constructed, since activity-result launchers must exist
     * before the fragment is created.
     */
    private val locationPermissionLauncher = registerForActivityResult(RequestMultiplePermissions()) { permissionsResult ->
        if (permissionsResult.values.any { it }) {
            // With no last known fix, the callback returns here without moving the camera or
            // reporting the result to the view model.
            val location = LocationManagerUtils.getLastKnownLocation() ?: return@registerForActivityResult
            moveCameraTo(location.position)
            viewModel.viewModelScope.launch { viewModel.onLocationPermissionResult(true) }
        } else {
            viewModel.viewModelScope.launch { viewModel.onLocationPermissionResult(false) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.actionBar.setText(getString(R.string.delivery_address))
        binding.actionBar.setOnBackClick {
            requireActivity().onBackPressed()
        }

        val map = binding.mapView.getMap()

        // The placemark is added only when a last known location exists, and it stays where it was
        // put when the camera later moves.
        LocationManagerUtils.getLastKnownLocation()?.position?.let { position ->
            map.getMapObjects().addPlacemark(
                position,
                ImageProvider.fromResource(requireContext(), R.drawable.map_pin),
            )
        }

        // Sets the default view with no animation first, so the map never shows its own initial
        // position and EditModeByAddress has a place to start from.
        binding.mapView.getMap().move(DEFAULT_CAMERA_POSITION)

        when (val mode = args) {
            is SelectAddressMode.SelectMode -> moveToCurrentLocation()
            is SelectAddressMode.EditMode -> moveCameraTo(Point(mode.latitude, mode.longitude))
            is SelectAddressMode.EditModeByAddress -> {
                // In this mode the camera stays at the default view and the view model checks the
                // typed address instead of a point.
                viewModel.checkLocationCoverageByAddress(mode.rawAddress)
            }
        }

        binding.currentLocationFab.setOnClickListener {
            moveToCurrentLocation()
        }

        val bottomSheetBehaviour = BottomSheetBehavior.from(binding.bottomSheet)
        // The sheet is collapsed and cannot be hidden or dragged, so it stays at one fixed height
        // over the map.
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehaviour.isHideable = false
        bottomSheetBehaviour.isDraggable = false

        binding.bottomSheet.setViewCompositionStrategy(f4_2.c_2.a)
        binding.bottomSheet.setContent {
            SelectAddressScreen(this@SelectAddressFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on the next
            // start, so events are not handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                CollectEventsCoroutine(this@SelectAddressFragment).collect()
            }
        }
    }

    /**
     * Moves to the device's last known location when the view model's permission check allows
     * geolocation; otherwise it requests permission, possibly after an explanatory dialog.
     */
    internal fun moveToCurrentLocation() {
        val canUseGeolocation = viewModel.permissionsProvider()
        if (!canUseGeolocation) {
            val activity = requireActivity()
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
            // When the system gives no rationale, the app logs DefaultSetup and shows its own
            // dialog; only its positive button launches the request, and cancelling requests
            // nothing.
            if (!shouldShowRationale) {
                viewModel.analytics.tracker.sendWithSetup(DefaultSetup)
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(getString(R.string.dialog_message_geo_access))
                    .setPositiveButton(getString(R.string.alert_dialog_standard_positive)) { _, _ ->
                        locationPermissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                            ),
                        )
                    }
                    .setNegativeButton(getString(R.string.alert_dialog_cancel)) { dialog, _ -> dialog.cancel() }
                    .create()
                    .show()
            } else {
                locationPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    ),
                )
            }
        } else {
            // With permission but no last known fix, the camera does not move.
            val location = LocationManagerUtils.getLastKnownLocation() ?: return
            moveCameraTo(location.position)
        }
    }

    /**
     * Animates to the point at zoom 17 with zero azimuth and tilt, using a smooth animation of
     * duration 1.
     */
    internal fun moveCameraTo(point: Point) {
        binding.mapView.getMap().move(
            CameraPosition(
                point,
                CAMERA_POSITION_ZOOM_FOCUS,
                0F,
                0F,
            ),
            Animation(Animation.Type.SMOOTH, 1f),
        ) {
            // The coverage check runs in the completion callback, so it starts only after the
            // animation ends.
            viewModel.checkLocationCoverage(point)
        }
    }

    override fun onStart() {
        super.onStart()
        // MapKit is started before the map view, and the camera listener is attached only while
        // the fragment is started.
        MapKitFactory.getInstance().onStart()
        binding.mapView.getMap().addCameraListener(this)
        binding.mapView.onStart()
    }

    override fun onStop() {
        // The teardown mirrors onStart, and super.onStop runs last so the map is stopped while the
        // view is still in place.
        MapKitFactory.getInstance().onStop()
        binding.mapView.getMap().removeCameraListener(this)
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        updateReason: CameraUpdateReason,
        finished: Boolean,
    ) {
        // Only gesture-driven updates are handled; moves made by moveCameraTo reach the coverage
        // check through their completion callback instead.
        if (!finished && updateReason == CameraUpdateReason.GESTURES) {
            binding.pinIcon.setImageResource(R.drawable.ic_moving_pin)
        }
        if (finished && updateReason == CameraUpdateReason.GESTURES) {
            viewModel.analytics.tracker.sendWithSetup(MapMoved)
            val targetLocation = cameraPosition.target
            // The state becomes Searching before the coverage check is requested, so the UI shows
            // the search as in progress.
            viewModel.state = AddressFieldState.SearchState.Searching
            viewModel.checkLocationCoverage(targetLocation)
            binding.pinIcon.setImageResource(R.drawable.ic_pin)
        }
    }

    companion object {
        /**
         * Zoom used when focusing on a single point, which is closer than the default view's
         * 11.13.
         */
        private const val CAMERA_POSITION_ZOOM_FOCUS = 17f

        private val DEFAULT_CAMERA_POSITION = CameraPosition(
            Point(41.2762958700805, 69.2537534003034),
            11.13f,
            0F,
            0F,
        )
    }
}
