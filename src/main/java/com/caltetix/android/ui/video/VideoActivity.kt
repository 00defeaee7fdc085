/*
 * Plays one video URL full screen with mute, resize and close buttons. onCreate takes the URL and
 * the mute and fill flags from the intent or saved state, and setupPlayer builds a player that is
 * released on a schedule set by the API level: from API 24 it lives between onStart and onStop,
 * below that between onResume and onPause. onSaveInstanceState keeps the flags and URL across
 * recreation.
 */
package com.caltetix.android.ui.video

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import assertions.StateChecks
import app.base2.BaseActivity
import com.google.common.collect.ImmutableList
import compat.ContextResources
import app.ui.listeners.ImageClickListener
import app.ui.listeners.MultiActionClickListener
import platform.DeviceInfo
import player.PlaybackEngine
import player.PlaybackPlayer
import ui.ClickHandler
import uz.uzum.app.R

internal class VideoActivity : BaseActivity() {

    /**
     * Null while released; each setupPlayer call puts a fresh instance here and binds it to
     * videoView.
     */
    var player: PlaybackPlayer? = null
    /**
     * Falls back to an empty string when neither the intent nor saved state carries one.
     */
    private lateinit var url: String
    var fillScreen = false
    /**
     * Starts true, so a fresh screen plays silent and shows the mute icon.
     */
    var muted = true
    var volume = 0.5f
    val videoView: PlayerView by lazy {
        findViewById(
            R.id.video_view
        )
    }
    val mute: ImageView by lazy {
        findViewById(
            R.id.mute
        )
    }

    val resize: ImageView by lazy {
        findViewById(
            R.id.resize
        )
    }

    /**
     * Makes a new builder on every call; checkState throws if this builder was already built, then
     * it is marked built before the player wraps it.
     */
    private fun setupPlayer() {
        val builder = PlaybackEngine.Builder(
            this
        )
        StateChecks.checkState(!builder.buildCalled)
        builder.buildCalled = true
        player = PlaybackPlayer(builder)
        videoView.player = player
        val mediaItem: MediaItem = MediaItem.Builder().setUri(
            Uri.parse(url)
        ).build()
        player?.apply {
            setMediaItems(
                ImmutableList.of(mediaItem)
            )
            // Set before prepare, so playback starts by itself once the item is ready.
            playWhenReady = true
            prepare()
            if(muted) {
                this@VideoActivity.volume = 1.0f
                setVolume(0.0f)
                mute.setImageDrawable(
                   ContextResources.Drawables.getDrawable(this@VideoActivity, R.drawable.ic_icon_audio_mute_20_line)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(
            R.layout.activity_video
        )
        // Saved state, read next, overrides these intent values when the activity is recreated.
        url = intent.getStringExtra(
            "url"
        ) ?: ""
        if(savedInstanceState != null) {
            muted = savedInstanceState.getBoolean("muted")
            fillScreen = savedInstanceState.getBoolean("fill")
            url = savedInstanceState.getString("url") ?: ""
        }
        if (0.4f >= 0.5) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.statusBarColor = ContextResources.Colors.getColor(this, R.color.gray_dk40)

        findViewById<View>(R.id.close).setOnClickListener(ClickHandler(8, this))
        findViewById<View>(R.id.resize).setOnClickListener(MultiActionClickListener(6, this))
        findViewById<View>(R.id.mute).setOnClickListener(ImageClickListener(4, this))
        findViewById<View>(R.id.buttons)


    }

    override fun onPause() {
        super.onPause()
        // Below API 24 the player is freed on pause, and onResume builds a new one.
        if (DeviceInfo.sdkVersion < 24) {
            player?.release()
            player = null
        }
    }

    /**
     * Runs after onStart, so on API 24 and up the player built there already used the same values
     * that onCreate read from this bundle.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        muted = savedInstanceState.getBoolean("muted")
        fillScreen = savedInstanceState.getBoolean("fill")
        url = savedInstanceState.getString("url") ?: ""
    }

    override fun onResume() {
        super.onResume()
        // Hides the status and navigation bars in sticky immersive mode on every resume.
        videoView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LOW_PROFILE or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        // From API 24 onStart has normally set the player, so this builds one only below 24 or
        // when it is missing.
        if (DeviceInfo.sdkVersion < 24 || player == null) {
            setupPlayer()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putBoolean("muted", muted)
            putBoolean("fill", fillScreen)
            putString("url", url)
        }
    }

    override fun onStart() {
        super.onStart()
        // From API 24 the player is built on start and released in onStop, so it survives pause.
        if (DeviceInfo.sdkVersion >= 24) {
            setupPlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (DeviceInfo.sdkVersion >= 24) {
            player?.release()
            player = null
        }
    }
    companion object {
        const val DEFAULT_CODE = 0
    }
}
