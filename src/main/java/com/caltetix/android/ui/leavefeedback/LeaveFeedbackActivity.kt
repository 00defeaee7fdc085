/*
 * Runs the screen where a user rates a product and writes a review, with up to three photos, and
 * sends it through LeaveFeedbackViewModel. Intent extras fill the view model and the views in
 * onCreate, and each photo picked is handed to ImagePickCoroutine. The results come back as
 * FeedbackEvent values that the events observer turns into view changes. Three parallel lists
 * (imageHolders, progressBars, photoButtons) and the photoNames array share slot indices 0 to 2.
 * The photoNames entries that are not null are the photo keys that submitFeedback sends.
 */
package com.caltetix.android.ui.leavefeedback

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.base2.NavigationActivity
import brightness.setBrightness
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.caltetix.android.databinding.ActivityLeaveFeedbackBinding
import com.telsatro.keanalytics.KEAnalytics
import app.util2.CoreUtils.dpToPx
import experiments.ExperimentFlagBase
import app.feedback.FeedbackEvent
import app.feedback.LeaveFeedbackViewModel
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CropTransformation
import java.io.FileNotFoundException
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import app.account.section.AccountSection as FeedbackLauncherScreen
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import performance.PerformanceTracer.createTrace
import app.media.picker.PickMediaContract
import app.ui.listeners.ChoiceClickListener
import app.navigation3.AppRouter
import analytics.AnalyticsParams.attributesOf as traceAttributes
import uz.uzum.app.R

class LeaveFeedbackActivity : NavigationActivity() {

    private val experimentFlags by inject<ExperimentFlagBase>()
    /**
     * Since type is fixed to Boolean, only the getBoolean branch ever runs, so the other branches
     * and the throw are never reached. A null result from the cast falls back to false.
     */
    internal val supportChatEnabled: Boolean = run {
        val remoteConfig = experimentFlags.remoteConfig
        // typed lookup of the remote config value
        val type: KClass<*> = Boolean::class
        val value: Any? = when (type) {
            String::class -> remoteConfig.getString("support_chat_enabled")
            Boolean::class -> remoteConfig.getBoolean("support_chat_enabled")
            Long::class -> remoteConfig.getLong("support_chat_enabled")
            Double::class -> remoteConfig.getDouble("support_chat_enabled")
            else -> throw Exception("wrong argument type supplied")
        }
        value as Boolean? ?: false
    }

    lateinit var feedbackLauncher: FeedbackLauncherScreen


    /**
     * These three lists are filled in onCreate in the order of slots 1, 2 and 3, so index i refers
     * to the same photo slot in each of them. Every index-based access below depends on that
     * shared order.
     */
    internal val imageHolders = mutableListOf<ImageButton>()
    internal val progressBars = mutableListOf<ProgressBar?>()
    private val photoButtons = mutableListOf<ImageButton?>()
    /**
     * Holds one photo key per slot, null when the slot is empty. The ImageLoaded event sets a
     * slot, removal clears it, and restored URLs prefill it.
     */
    internal val photoNames = arrayOfNulls<String>(3)

    /**
     * Photo URLs of an existing review, taken from the "photos" extra. They are shown in the slots
     * in array order.
     */
    private var photoUrls = emptyArray<String>()

    private var itemId: Long = 0
    private var skuId: Int = 0
    private var productId = 0

    /**
     * Copied from the "update" extra and passed to sendFeedback along with the review.
     */
    private var update = false

    /** The order date under the product, as the feedback lists show it ("d MMMM yyyy"). */
    private val dateFormatter = java.text.SimpleDateFormat("d MMMM yyyy", java.util.Locale.getDefault())

    internal val binding: ActivityLeaveFeedbackBinding by lazy {
        ActivityLeaveFeedbackBinding.inflate(layoutInflater)
    }

    /**
     * The view model is created lazily with feedbackLauncher as its parameter. onCreate therefore
     * assigns feedbackLauncher before the first access of viewModel, otherwise reading the
     * lateinit field would throw.
     */
    val viewModel: LeaveFeedbackViewModel by viewModel { parametersOf(feedbackLauncher) }

    /** When a cleared photo slot last opened the picker; taps within half a second are ignored. */
    @JvmField
    var lastClickTime: Long = 0L


    /**
     * Registered while the activity is being constructed, because activity result launchers must
     * be registered before the activity starts.
     */
    @JvmField
    internal val imagePickerLauncher =
        registerForActivityResult(PickMediaContract()) { result: PickMediaContract.PickMediaResult ->
            val imageUri: Uri = result.uri ?: return@registerForActivityResult
            // A result with no URI, such as a cancelled pick, returns above without doing
            // anything. Otherwise the image is processed in a coroutine tied to the activity
            // lifecycle, and a missing file becomes an Error event rather than a crash.
            lifecycleScope.launch {
                try {
                    ImagePickCoroutine(this@LeaveFeedbackActivity, result, imageUri).run()
                } catch (e: FileNotFoundException) {
                    viewModel.events.value =
                        FeedbackEvent.Error("file not found", -1)
                }
            }
        }

    /**
     * Any exception from back navigation is logged and swallowed, so the feedback-posted path and
     * the toolbar can call this freely.
     */
    fun goBack() {
        try {
            onBackPressed()
        } catch (e: Exception) {
            Logger.instance.d("onBackPressed $e")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.leave_feedback_options, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> goBack()
            item.itemId == R.id.save_feedback -> {
                submitFeedback()
            }
        }
        // The tapped item is re-enabled every time, whichever branch ran.
        item.isEnabled = true
        return super.onOptionsItemSelected(item)
    }

    /**
     * Collects the photo keys, trimmed text and checkbox state, and either reports a validation
     * error or sends the review. photos is null rather than an empty list when no slot holds a
     * key.
     */
    private fun submitFeedback() {
        val photos = photoNames.filterNotNull().ifEmpty { null }
        val text = if (binding.feedbackText.text.isNullOrBlank()) "" else binding.feedbackText.text.toString().trim()
        val checked = binding.checkBox.isChecked
        // low ratings require a written comment
        if (viewModel.rating.value.toInt() <= 3 && text.trim().isEmpty()) {
            // Toast duration 0 is Toast.LENGTH_SHORT, and the observer passes it on as is. Because
            // the rating is truncated, 3.5 becomes 3 and still requires text.
            viewModel.events.value = FeedbackEvent.Error(
                viewModel.resources.getString(R.string.required_to_fullfill_feedback), 0
            )
        } else {
            // Runs in the view model's scope with its errorHandler, so the send is not tied to
            // this activity's lifecycle.
            viewModel.viewModelScope.launch(viewModel.errorHandler) {
                viewModel.sendFeedback(text, checked, photos, update, productId, skuId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra becomes an empty array, so the later loop over photoUrls simply does
        // nothing.
        photoUrls = intent.getStringArrayExtra("photos") ?: emptyArray()
        skuId = intent.getIntExtra("skuId", 0)
        productId = intent.getIntExtra("product_id", 0)
        update = intent.getBooleanExtra("update", false)

        // This has to run before viewModel is first used below, because the view model factory
        // reads this field.
        feedbackLauncher = intent.getSerializableExtra("launcherScreen") as FeedbackLauncherScreen

        binding.actionBar.setText(getString(R.string.leave_review))
        binding.actionBar.binding.root.setOnClickListener { goBack() }

        // Setting up the view model
        viewModel.apply {
            intent.getStringExtra("title")
            // Both the order item id and the request code fall back to 0 when the extra is absent.
            orderId = intent.getLongExtra("orderItemId", 0)
            requestCode = intent.getIntExtra("id", 0)
            // The same "update" extra drives both this flag and the update field. When it is true,
            // the prefill block further down runs.
            pendingFlag = intent.getBooleanExtra("update", false)
        }

        // This single observer turns every FeedbackEvent into UI changes. Event kinds it does not
        // handle are ignored.
        viewModel.events.observe(this) {
            when (it) {
                is FeedbackEvent.ImageLoaded -> {
                    val loadedImage = it.selectedImage
                    // A null request code maps to slot 0.
                    val requestCode = it.requestCode ?: 0
                    if (!it.url.isNullOrEmpty()) {
                        imageHolders[requestCode].tag = it.url
                    }
                    val button = imageHolders[requestCode]
                    val attributes = traceAttributes("SCREEN", LeaveFeedbackActivity::class.java.name)
                    val trace = createTrace("load_image")
                    if (attributes.isNotEmpty()) {
                        for ((key, value) in attributes) {
                            trace.putAttribute(key, value)
                        }
                    }
                    trace.start()
                    // The picked image is loaded center-cropped into the slot. A "load_image"
                    // trace tagged with this screen's name is stopped on both failure and success.
                    // Returning false lets Glide carry on with its normal handling.
                    Glide.with(button).load(loadedImage.toString())
                        .apply(RequestOptions().transform(CropTransformation()))
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                trace.stop()
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                trace.stop()
                                return false
                            }
                        })
                        .into(button)
                    // After this, tapping the loaded image removes it, the same as tapping the
                    // slot's remove button.
                    button.setOnClickListener { v ->
                        onPhotoButtonClick(
                            photoButtons[requestCode]!!,
                            button
                        )
                    }
                    progressBars[requestCode]?.visibility = View.GONE
                    photoButtons[requestCode]?.visibility = View.VISIBLE
                    // Storing the upload key here is what makes the photo part of the next
                    // submitFeedback call.
                    photoNames[requestCode] = it.payloadKey
                }
                is FeedbackEvent.FeedbackPosted -> {
                    // For the MAIN launcher, a custom toast is shown 64 dp above the bottom and
                    // stretched across the screen. Other launchers get a standard long toast.
                    if (feedbackLauncher == FeedbackLauncherScreen.MAIN) {
                        val layout: View =
                            layoutInflater.inflate(R.layout.custom_toast_icon, null)
                        val text_view = layout.findViewById<TextView>(R.id.toast_text)
                        text_view.text = getString(R.string.feedback_submitted_new)
                        val toast = Toast(this)
                        toast.setGravity(
                            Gravity.BOTTOM or Gravity.FILL_HORIZONTAL,
                            0, dpToPx(this, 64)
                        )
                        toast.duration = Toast.LENGTH_LONG
                        toast.view = layout
                        toast.show()
                    } else Toast.makeText(
                        this,
                        R.string.feedback_submitted,
                        Toast.LENGTH_LONG
                    ).show()
                    // send back
                    if (feedbackLauncher == FeedbackLauncherScreen.MAIN) {
                        // The router comes from the Koin scope named in the "scopeId" extra.
                        // Without that extra the router is null, so neither the result nor the
                        // jump to root is sent.
                        val routerScope = intent.getStringExtra("scopeId")
                        val router =
                            routerScope?.let { KEAnalytics.getKoin().getScope(it).get<AppRouter>() }
                        router?.deliverResult(true, "leaveFeedbackKey")
                        router?.backToRoot()
                    }
                    // The screen closes after a successful post for every launcher.
                    goBack()
                }
                is FeedbackEvent.UploadError -> {
                    // The failed slot hides its spinner and goes back to the add icon. Its
                    // photoNames entry is left as it was.
                    progressBars[it.index]?.visibility = View.GONE
                    imageHolders[it.index].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_add_24px))
                }

                is FeedbackEvent.FeedbackUpdate -> {
                    // The views are filled from the view model's state flows rather than from the
                    // extras, so they show whatever the view model holds.
                    binding.feedbackText.setText(viewModel.commentState.value?.trim())
                    binding.productRating.rating = viewModel.ratingState.value.toFloat()
                }
                is FeedbackEvent.Error -> {
                    // Shows the message with the duration the event carries, 0 for the validation
                    // error above.
                    runOnUiThread {
                        Toast.makeText(this, it.message, it.toastDuration).show()
                    }
                }
                else -> {}
            }
        }
        // The publish button stays enabled only while canSubmit emits true. Collection lasts for
        // the whole lifecycleScope.
        lifecycleScope.launch {
            viewModel.canSubmit.collect {
                binding.publishButton.isEnabled = it
            }
        }
        // When editing an existing review, the text and rating extras are put into the view model.
        // The FeedbackUpdate event then copies them into the views through the observer registered
        // above.
        if (viewModel.pendingFlag) {
            viewModel.comment.value = intent.getStringExtra("content") ?: ""
            viewModel.rating.value = intent.getDoubleExtra("rating", 0.0).toFloat()
            viewModel.events.value = FeedbackEvent.FeedbackUpdate(true)
        }
        binding.titleView.text = intent.getStringExtra("title")
        binding.seller.text = "Продавец: " + intent.getStringExtra("seller")
        val datetime = intent.getLongExtra("date", 0L)
        // A missing "date" extra formats epoch 0 with the device locale.
        binding.date.text = getString(
            R.string.order_date_with_date,
            dateFormatter.format(datetime)
        )
        binding.lowRating.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(getString(R.string.support_link_feedback), Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(getString(R.string.support_link_feedback))
        }
        binding.lowRating.setOnClickListener {
            addNegativeFeedback(itemId)
        }
        binding.publishButton.setOnClickListener {
            submitFeedback()
        }
        // The tags are the slot indices that onPhotoButtonClick reads back.
        binding.removeButton1.tag = 0
        binding.removeButton2.tag = 1
        binding.removeButton3.tag = 2
        photoButtons.add(binding.removeButton1)
        photoButtons.add(binding.removeButton2)
        photoButtons.add(binding.removeButton3)
        // imageHolders is read only when a button is clicked, so it can stay empty until it is
        // filled further down in onCreate.
        for (i in photoButtons.indices) {
            val photoButton = photoButtons[i]!!
            photoButton.setOnClickListener {
                onPhotoButtonClick(photoButton, imageHolders[photoButton.tag as Int])
            }
        }
        val orderItemImage = binding.orderItemImage
        val imageUrl = intent.getStringExtra("image")
        val imageAttributes = traceAttributes("SCREEN", LeaveFeedbackActivity::class.java.name)
        val imageTrace = createTrace("load_image")
        if (imageAttributes.isNotEmpty()) {
            for ((key, value) in imageAttributes) {
                imageTrace.putAttribute(key, value)
            }
        }
        imageTrace.start()
        Glide.with(orderItemImage).load(imageUrl)
            .apply(RequestOptions())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    imageTrace.stop()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    imageTrace.stop()
                    return false
                }
            })
            .into(orderItemImage)
        // Forces the soft keyboard to open whenever the comment field gains focus.
        binding.feedbackText.setOnFocusChangeListener { view, hasFocus ->
            if (view.isFocused) {
                val imm = getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        }
        // A rating of 0 is pushed back to 1, so the bar never ends at zero stars; the chosen rating
        // is what the view model sends.
        binding.productRating.setOnRatingBarChangeListener { _, rating, _ ->
            if (rating == 0f) {
                this@LeaveFeedbackActivity.binding.productRating.rating = 1f
            } else viewModel.rating.value = rating
        }

        // setting dynamic image view size
        val displayMetrics: DisplayMetrics = this.resources.displayMetrics
        val screenW = displayMetrics.widthPixels
        // This is integer division, so 480 dpi gives 3 while 420 dpi gives 2.
        val density = displayMetrics.densityDpi / 160
        // On a screen 1080 px wide at 480 dpi, this is 1080 / 3 - 16 * 3 = 312 px per photo slot.
        val imageSize = screenW / 3 - 4 * 4 * density
        binding.addPhotoButton1.layoutParams.height = imageSize
        binding.addPhotoButton2.layoutParams.height = imageSize
        binding.addPhotoButton3.layoutParams.height = imageSize
        // end setting dynamic image view size

        imageHolders.add(binding.addPhotoButton1)
        imageHolders.add(binding.addPhotoButton2)
        imageHolders.add(binding.addPhotoButton3)
        progressBars.add(binding.progressBar1)
        progressBars.add(binding.progressBar2)
        progressBars.add(binding.progressBar3)
        // index is the slot number passed to the picker request. Each empty slot opens the picker
        // for itself.
        for (i in imageHolders.indices) {
            val index = i
            imageHolders[i].setOnClickListener { imagePickerLauncher.launch(PickMediaContract.PickMediaRequest(index)) }
        }
        // Restores the photos of an existing review. Each one gets a visible remove button and a
        // spinner placeholder while it loads.
        if (intent.getStringArrayExtra("photos") != null && intent.getStringArrayExtra("photos")
                ?.isNotEmpty() == true
        ) {
            for (i in photoUrls.indices) {
                val photoUrl = photoUrls[i]
                photoButtons[i]!!.visibility = View.VISIBLE
                val cpd = CircularProgressDrawable(this).apply {
                    strokeWidth = 5f
                    centerRadius = 30f
                    // The spinner reuses the color filter of the first progress bar's drawable.
                    setColorFilter(progressBars[0]?.progressDrawable?.colorFilter)
                    start()
                }
                val holder = imageHolders[i]
                val attributes = traceAttributes("SCREEN", LeaveFeedbackActivity::class.java.name)
                val trace = createTrace("load_image")
                if (attributes.isNotEmpty()) {
                    for ((key, value) in attributes) {
                        trace.putAttribute(key, value)
                    }
                }
                trace.start()
                Glide.with(holder).load(photoUrl)
                    .apply(RequestOptions().placeholder(cpd))
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            trace.stop()
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            trace.stop()
                            return false
                        }
                    })
                    .into(holder)
                // The second-to-last path segment is used as the slot's photo key. For example,
                // "x/y/abc/img.jpg" splits into four parts, giving "abc". Paths with two or fewer
                // parts leave the slot null.
                val tList = photoUrl.split("/")
                if (tList.size > 2) {
                    val fileName = tList[tList.size - 2]
                    photoNames[i] = fileName
                }
            }
        }
    }

    private fun addNegativeFeedback(itemId: Long?) {
    }

    override fun onResume() {
        super.onResume()
        setBrightness(0.5f)
    }

    /**
     * index comes from the remove button's tag, and nothing happens while the button is disabled.
     * The removal runs in the view model's scope, while the slot's views are reset right away.
     */
    internal fun onPhotoButtonClick(button: ImageButton, imageButton: ImageButton) {
        val index = button.tag as Int
        if (button.isEnabled) {
            viewModel.viewModelScope.launch {
                viewModel.removeImage(index)
            }
            imageHolders[index].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_add_24px))
            // From now on, the cleared slot opens a ChoiceClickListener for this index instead of
            // the picker.
            imageHolders[index].setOnClickListener(ChoiceClickListener(index, 2, this))
            // Clearing the key keeps this photo out of the next submitFeedback call.
            photoNames[index] = null
            progressBars[index]?.visibility = View.GONE
            button.visibility = View.GONE
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
