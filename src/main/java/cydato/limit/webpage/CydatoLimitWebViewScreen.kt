package cydato.limit.webpage

import android.Manifest
import android.app.AlertDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.webkit.PermissionRequest
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope

import app.auth.bridge.OnNavigationListener
import app.navigation2.TabNavigator
import app.screen.BaseScreenFragment
import app.screen.ScreenType
import app.util2.CoreUtils
import app.zenvovo.ResultScreen

import filechooser.FileChooserClickListener
import filechooser.FileChooserHelper as FileChooserState

import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import kotlinx.parcelize.Parcelize

import java.io.File

import uz.uzum.app.R

/**
 * Hosts the limit web page and answers its file chooser, camera permission, link and error events.
 */
class CydatoLimitWebViewScreen : BaseScreenFragment() {
    @Parcelize
    data class Args(
        val scopeId: String,
        val url: String?,
    ) : Parcelable

    /**
     * Lazy, so arguments are read on first use; a missing ARGS entry throws IllegalStateException.
     */
    private val viewModel by lazy {
        CoreUtils.getKoinScope(this).get<CydatoLimitWebViewViewModel>(
            qualifier = null,
            parameters = {
                parametersOf(
                    presenter,
                    ((requireArguments().getParcelable<Parcelable>("ARGS")
                        ?: throw IllegalStateException("No screen arguments")) as Args).scopeId,
                )
            },
        )
    }

    override fun getSuggestShopData(): ScreenType =
        ScreenType.EmptyScreen

    @Composable
    override fun renderContent() {
        // Arguments are read again on every composition and must hold an Args under ARGS.
        val args = (requireArguments().getParcelable<Parcelable>("ARGS")
            ?: throw IllegalStateException("No screen arguments")) as Args
        ResultScreen(
            viewState = viewModel.viewState.value as CydatoLimitWebViewState,
            onEvent = viewModel::onEvent,
            url = args.url
        )
    }

    /**
     * A newer request overwrites an unanswered one, so only the latest gets a grant or deny.
     */
    private var pendingPermissionRequest: PermissionRequest? = null
    /**
     * Registered as a property so it exists before the fragment is created, as
     * registerForActivityResult requires. Granting passes on every resource the page asked for,
     * not only the camera.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions())
        { permissions ->
            pendingPermissionRequest?.let { request ->
                // Check if CAMERA permission is granted
                if (permissions[Manifest.permission.CAMERA] == true) {
                    // Permission granted. Grant the PermissionRequest to the WebView.
                    request.grant(request.resources)
                } else {
                    // Permission denied: inform the user, leave the screen and deny the PermissionRequest.
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.camera_access_description_string),
                        Toast.LENGTH_SHORT
                    ).show()
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    // Deny still runs after leaving the screen, so the WebView gets an answer.
                    request.deny()
                }
            }
        }

    private var fileChooserState: FileChooserState? = null

    /**
     * Clears the app cache directory and the web-view cache directory,
     * then prepares the file chooser state.
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        // app_webview is resolved beside the cache folder, under the cache directory's parent.
        val webViewCacheDir = File(context.cacheDir.parent, "app_webview")
        val cacheDir = context.cacheDir
        // This runs on every onCreate, including recreation after a configuration change.
        cacheDir.deleteRecursively()
        webViewCacheDir.deleteRecursively()

        // cameraLauncher and galleryLauncher are declared below but initialized at construction,
        // so they are ready here.
        fileChooserState = FileChooserState(
            context = requireContext(),
            cameraLauncher = cameraLauncher,
            openGalleryLauncher = galleryLauncher
        )
    }

    override fun onDestroyView() {
        // After this, launcher results and ShowFileChooser events are ignored until the view is
        // created again.
        fileChooserState = null
        super.onDestroyView()
    }

    override fun onResume() {
        // Hides the tab bar on every resume; does nothing if the activity is not a
        // TabNavigator.
        super.onResume()
        (requireActivity() as? TabNavigator)?.clearBackStack()
    }

    /**
     * Launcher for taking a picture; the result tells whether the photo was saved.
     */
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
            fileChooserState?.let { state ->
                if (isSaved) {
                    // Pass the URI of the captured image back to the WebView.
                    state.filePathCallback?.onReceiveValue(arrayOf(state.cameraImageUri))
                } else {
                    // If the user cancelled or the capture failed, pass null back.
                    state.filePathCallback?.onReceiveValue(null)
                }
                // Clear the callback reference in the state object.
                state.filePathCallback = null
            }
        }

    val galleryLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        fileChooserState?.let { state ->
            if (uri != null) {
                // A null uri is passed on as null; clearing the callback afterwards keeps it from
                // being answered twice.
                state.filePathCallback?.onReceiveValue(arrayOf(uri))
            } else {
                state.filePathCallback?.onReceiveValue(null)
            }
            state.filePathCallback = null
        }
    }

    private val cydatoService by lazy {
        CoreUtils.getKoinScope(this).get<OnNavigationListener>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (fileChooserState == null) {
            fileChooserState = FileChooserState(
                context = requireContext(),
                cameraLauncher = cameraLauncher,
                openGalleryLauncher = galleryLauncher
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionEvents.collect { event ->
                when (event) {
                    is WebPageEvent.ChooserEvent.ShowFileChooser -> {
                        fileChooserState?.let { state ->
                            // Cancel any previously pending callback to prevent issues.
                            state.filePathCallback?.onReceiveValue(null)
                            // Store the new callback from the web page.
                            state.filePathCallback = event.filePathCallback

                            // Prepare options for the dialog.
                            val options =
                                arrayOf(
                                    requireContext().getString(R.string.camera),
                                    requireContext().getString(R.string.gallery)
                                )

                            // Show a dialog with the options.
                            AlertDialog.Builder(state.context)
                                .setTitle(event.params.title)
                                // Indices follow the options array: 0 is camera, 1 is gallery.
                                // Dismissing the dialog leaves the callback pending until the
                                // next chooser event cancels it.
                                .setItems(options, FileChooserClickListener(0, state))
                                .show()
                        }
                    }

                    is WebPageEvent.ChooserEvent.OpenUri -> {
                        val uri = event.uri.toString()
                        // The link goes over as a string, with null as the third argument.
                        cydatoService.onNavigation(requireActivity(), uri, null)
                    }

                    is WebPageEvent.ChooserEvent.ShowError -> {
                        val errorMsg = event.message
                        Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show()
                        // Leaves the screen after the message, then reports NoOpEvent to the view
                        // model.
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        viewModel.onEvent(WebPageEvent.NoOpEvent)
                    }

                    is WebPageEvent.ChooserEvent.RequestPermission -> {
                        // Store the request so we can respond to it after the user interacts with the permission dialog.
                        pendingPermissionRequest = event.permissionRequester

                        // Launch the permission request.
                        cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                    }
                }
            }
        }
    }
}
