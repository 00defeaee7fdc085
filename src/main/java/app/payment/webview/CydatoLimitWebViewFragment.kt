/*
 * Shows a full-height bottom sheet whose WebView runs a web flow loaded from the "url" argument,
 * and reports the outcome through fragment results. PaymentWebViewClient watches each navigation
 * for the URL given by that argument's "callback" query parameter. On a match it posts "onFinish"
 * with that URL and dismisses the sheet. Launcher.show2 adds the sheet and turns "onFinish" and
 * "onClose" results into the caller's lambdas. Three activity-result launchers serve the page: one
 * answers a pending WebView permission request, and two feed a photo or a picked image into
 * FileChooserHelper's filePathCallback.
 */
package app.payment.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.auth.bridge.WebLinkOpener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import filechooser.FileChooserHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.KoinComponent
import ru.mivevik.feature.payment.methods.databinding.FragmentCydatoLimitWebViewBinding
import timber.log.Timber
import util2.classNameOf
import uz.uzum.app.R

class CydatoLimitWebViewFragment : BottomSheetDialogFragment() {

    /**
     * Bound from the inflated layout, so it can be read only once the view exists, from
     * onViewCreated on.
     */
    private val binding by viewBinding(FragmentCydatoLimitWebViewBinding::bind)

    /**
     * Resolved from this fragment's Koin scope on first access, not at construction.
     */
    internal val lazyDependency: WebLinkOpener by lazy { getKoinScope().get() }
    var fileChooser: FileChooserHelper? = null
    /**
     * The WebView permission request waiting for the camera prompt's answer; if it is null when
     * the answer arrives, the answer is dropped.
     */
    var pendingPermissionRequest: PermissionRequest? = null

    /**
     * Registered as a field initializer because the Activity Result API requires launchers to be
     * registered before the fragment is started.
     */
    val cameraPermissionLauncher = registerForActivityResult(
        RequestMultiplePermissions(),
    ) { result ->
        val request = pendingPermissionRequest ?: return@registerForActivityResult
        // A result without the CAMERA key counts as denied.
        val isGranted = result[Manifest.permission.CAMERA] == true

        if (isGranted) {
            // Grants every resource the page asked for, not only the camera.
            request.grant(request.resources)
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.camera_access_description_string),
                Toast.LENGTH_SHORT
            ).show()
            requireActivity().supportFragmentManager.popBackStack()
            request.deny()
        }
    }

    /**
     * TakePicture reports only whether an image was saved. On true, the helper's cameraImageUri
     * goes to the page; on false, null tells the WebView the choice was cancelled.
     */
    private val takePhotoLauncher = registerForActivityResult(
        TakePicture(),
    ) { isSaved ->
        fileChooser?.run {
            if (isSaved) {
                filePathCallback?.onReceiveValue(arrayOf(cameraImageUri))
            } else {
                filePathCallback?.onReceiveValue(null)
            }
            // Cleared so a later result cannot invoke the same callback a second time.
            filePathCallback = null
        }
    }

    /**
     * PickVisualMedia returns one Uri, or null when the user backs out, and null reaches the page
     * as a cancelled choice.
     */
    private val pickContentLauncher = registerForActivityResult(
        PickVisualMedia(),
    ) { uri ->
        fileChooser?.filePathCallback?.let { filePathCallback ->
            if (uri != null) {
                filePathCallback.onReceiveValue(arrayOf(uri))
            } else {
                filePathCallback.onReceiveValue(null)
            }
        }
        fileChooser?.filePathCallback = null
    }

    init {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_DialogWhenLarge)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // The sheet container exists only once the dialog is shown. Stretching it to MATCH_PARENT
        // and expanding it gives the page the full height instead of the peek height.
        bottomSheetDialog.setOnShowListener { sheetDialog ->
            val bottomSheet =
                (sheetDialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                val layoutParams = it.layoutParams

                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = layoutParams

                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        // Every dismissal also navigates up, including the dismiss() calls after the closed event
        // and after the callback match.
        bottomSheetDialog.setOnDismissListener {
            findNavController().navigateUp()
        }

        return bottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built in onCreate because it needs a Context, which is not yet attached when the field
        // initializers run.
        fileChooser = FileChooserHelper(
            requireContext(),
            takePhotoLauncher,
            pickContentLauncher,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cydato_limit_web_view, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The "url" argument is required; without it this line throws, so the sheet must be
        // started with one, as show2 does.
        val urlString = requireArguments().getString("url")!!
        val uri = Uri.parse(urlString)

        binding.webView.apply {
            // getQueryParameter returns the callback decoded, so an encoded %2F in it becomes /.
            // Without the parameter, both clients use the same fixed default.
            webViewClient = PaymentWebViewClient(
                callbackUrl = uri.getQueryParameter("callback") ?: "https://marketplace.example/"
            )
            webChromeClient = CydatoWebChromeClient(
                initialUrl = uri.getQueryParameter("callback") ?: "https://marketplace.example/",
                fragment = this@CydatoLimitWebViewFragment,
                callbackUri = uri,
            )
            // Enables scripts, DOM storage, script-opened windows, content and file URLs, and
            // autoplay without a tap.
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                allowContentAccess = true
                mediaPlaybackRequiresUserGesture = false
                allowFileAccess = true
            }
            loadUrl(urlString)
        }

        // The close button reports "onClose" to the page's listener, then dismisses.
        binding.closeButton.setOnClickListener {
            // launchWhenStarted holds the work until the fragment is started. The closed event is
            // sent first, and the sheet is dismissed only after it returns.
            lifecycleScope.launchWhenStarted {
                SendClosedEventJob(this@CydatoLimitWebViewFragment).run()
                dismiss()
            }
        }

        dialog?.setOnCancelListener {
            findNavController().navigateUp()
        }
    }

    inner class PaymentWebViewClient(
        private val callbackUrl: String
    ) : WebViewClient(), KoinComponent {

        private val callbackUri: Uri = Uri.parse(callbackUrl)

        // Reports the callback page to the listener of "onFinish" once the web flow reaches it
        private fun checkCallback(url: String?) {
            if (url == null) return
            // Needs a full match: a URL that differs only by an added query or a trailing slash
            // does not count as reaching the callback.
            if (callbackUrl == url || callbackUri == Uri.parse(url)) {
                lifecycleScope.launchWhenStarted {
                    // The result carries the expected callback URL, not the URL that was actually
                    // loaded.
                    setFragmentResult("onFinish", bundleOf("callback_url" to callbackUrl))
                    dismiss()
                }
            }
        }

        /**
         * Returning false lets the WebView load every URL itself; this overload only watches for
         * the callback.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            checkCallback(url)
            return false
        }

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            checkCallback(url)

            super.doUpdateVisitedHistory(view, url, isReload)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // A case-sensitive suffix test on the whole URL, so a file ending in .PDF, or followed
            // by ?x=1, is not sent to an external viewer.
            if (request != null && request.url != null && request.url.toString()?.endsWith(".pdf") == true) {
                // to show a pdf file
                val uri = Intent(Intent.ACTION_VIEW)
                uri.setData(Uri.parse(request.url?.toString()))
                try {
                    startActivity(Intent.createChooser(uri, ""))
                } catch (e: ActivityNotFoundException) {
                    Timber.e(Exception(e))
                    Toast.makeText(
                        requireContext(),
                        R.string.app_to_open_pdf,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            // The default implementation forwards to the String overload above. So even after the
            // chooser opens, the URL is checked for the callback and loaded by the WebView.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    companion object Launcher {
        /**
         * Adds the sheet with add() and commit() rather than show(), tagged with its class name;
         * commit runs asynchronously.
         */
        fun show2(
            fm: FragmentManager,
            url: String,
            type: PageType2,
            onFinished: (String) -> Unit,
            onClosed: () -> Unit,
        ) {
            val fragment = CydatoLimitWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putSerializable("type", type)
                }
            }

            fm.beginTransaction()
                .add(
                    fragment,
                    CydatoLimitWebViewFragment::class.classNameOf()
                )
                .commit()

            // add() has already tied the fragment to fm, so these listeners go on fm with the
            // fragment as lifecycle owner and are removed when the fragment is destroyed.
            fragment.setFragmentResultListener("onFinish") { _, result ->
                val callbackUrl = result.getString("callback_url") ?: "https://marketplace.example/"
                onFinished(callbackUrl)
            }

            fragment.setFragmentResultListener("onClose") { _, _ ->
                onClosed()
            }
        }

        enum class PageType2 {
            Info,
            FillForm,
            Confirmation,
        }
    }
}
