/*
 * Plays one looping video from the view state's URL on a full-screen black backdrop and turns
 * every tap and player callback into a ProductVideoEvent. ProductVideoContent creates and
 * remembers a single ExoPlayer and PlayerView, and ProductVideoSurface draws the overlay and
 * writes the state's zoom, mute, pause and position onto the player on each recomposition. Player
 * callbacks and a one-second poll report duration, loading and position through onEvent, so the
 * state holder owns those values and the player follows them. LifecycleDisposableEffect pauses and
 * resumes with the screen lifecycle and releases the player when it leaves composition.
 */
package ru.mivevik.feature.product.video.impl.presentation.compose

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import host.ActivityHost
import kotlinx.coroutines.delay
import productvideo.presentation.ProductVideoEvent
import productvideo.presentation.ProductVideoViewState
import typography.AppTypography
import uz.uzum.app.R

@Composable
@OptIn(UnstableApi::class)
fun ProductVideoContent(
    viewState: ProductVideoViewState,
    onEvent: (ProductVideoEvent) -> Unit,
) {
    val context = LocalContext.current
    // remember has no keys, so the player is built once for as long as this composable stays in
    // composition, and a later change of viewState.url does not load new media.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(
                MediaItem
                    .Builder()
                    .setUri(viewState.url)
                    .build()
            )
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            // REPEAT_MODE_ONE loops the single item, and playWhenReady makes playback start on its
            // own once prepare() below has loaded enough.
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
        }
    }
    val playerView = remember {
        // The built-in controller is turned off because the Compose overlay draws its own
        // controls. A tap on the video itself sends TogglePlayback. The lambda keeps the onEvent
        // passed on first composition, because the view is remembered without keys.
        PlayerView(context).apply {
            useController = false
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            setOnClickListener { onEvent(ProductVideoEvent.TogglePlayback) }
            this.player = player
        }
    }

    // The listener is attached before prepare() is called, so callbacks raised while the media
    // loads already reach it. Its first callback reports player.duration and its second reports
    // the loading flag.
    val listener = remember {
        ProductVideoPlayerListener(
            { onEvent(ProductVideoEvent.UpdateDuration(player.duration)) },
            { isLoading -> onEvent(ProductVideoEvent.UpdateLoading(isLoading)) }
        ).also {
            player.addListener(it)
            player.prepare()
        }
    }

    ProductVideoSurface(
        viewState = viewState,
        onEvent = onEvent,
        player = player,
        playerView = playerView,
        modifier = Modifier.fillMaxSize()
    )

    if (viewState.isPlaying) {
        // Reports the playback position once per second while playing
        LaunchedEffect("ProductVideoLaunchedEffect") {
            // The loop never ends by itself. It stops only when isPlaying turns false and the
            // effect leaves composition, which cancels the coroutine while it waits in delay. The
            // constant key means the effect is not restarted while isPlaying stays true.
            while (true) {
                delay(1000)
                onEvent(ProductVideoEvent.UpdateCurrentTime(player.currentPosition))
            }
        }
    }

    LifecycleDisposableEffect(
        player = player,
        listener = listener
    )
}

@Composable
@OptIn(UnstableApi::class)
private fun ProductVideoSurface(
    viewState: ProductVideoViewState,
    onEvent: (ProductVideoEvent) -> Unit,
    player: ExoPlayer,
    playerView: PlayerView,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .background(colorResource(R.color.black))
    ) {
        // The factory hands back the remembered PlayerView, so the same view and player are reused
        // across recompositions instead of being recreated.
        AndroidView(
            factory = { playerView },
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center)
        )
        if (viewState.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.white)
            )
        }
        if (viewState.isPaused) {
            ProductIcon(
                modifier = Modifier.align(Alignment.Center),
                resId = R.drawable.ic_play,
                contentDescription = stringResource(R.string.play),
                onClick = {
                    onEvent(ProductVideoEvent.TogglePlayback)
                }
            )
        }
        ProductControls(
            isExpanded = viewState.isExpanded,
            isMuted = viewState.isMuted,
            onToggleExpand = {
                onEvent(ProductVideoEvent.ToggleExpand)
            },
            onCloseClick = {
                onEvent(ProductVideoEvent.CloseClick)
            },
            onToggleMute = {
                onEvent(ProductVideoEvent.ToggleMute)
            },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 48.dp)
                .navigationBarsPadding()
        )
        // The timeline stays hidden while duration is still 0, that is, until an UpdateDuration
        // event has stored a nonzero value.
        if (viewState.duration != 0L) {
            ProductTimeline(
                rewindPercent = viewState.rewindPercent,
                onRewind = { rewindPercent ->
                    onEvent(ProductVideoEvent.RewindCurrentTime(rewindPercent))
                },
                isExpanded = viewState.isExpanded,
                duration = viewState.duration,
                currentTime = viewState.currentTime,
                modifier = Modifier
                    .align(if (viewState.isExpanded) Alignment.TopCenter else Alignment.BottomCenter)
                    .padding(
                        start = if (viewState.isExpanded) 16.dp else 8.dp,
                        end = if (viewState.isExpanded) 16.dp else 8.dp
                    )
                    .systemBarsPadding()
            )
        }

        // These player writes sit in the Box content, so they run on every recomposition of the
        // surface and keep the player in step with the state. ZOOM fills the screen and crops the
        // video, while FIT shows the whole frame with bars.
        playerView.resizeMode = if (viewState.isExpanded) {
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        } else {
            AspectRatioFrameLayout.RESIZE_MODE_FIT
        }

        player.volume = if (viewState.isMuted) 0f else 1f

        // play() and pause() are called again on each recomposition. Only the isPaused flag
        // decides which one runs, not whether the player is already in that state.
        if (viewState.isPaused) {
            player.pause()
        } else {
            player.play()
        }

        // Seek only when the player drifted noticeably from the requested position
        val thresholdMs = 1000
        // For example, with the player at 5600 ms and the state at 5000 ms, the gap is 600 and
        // nothing happens. After a rewind sets the state to 30000 ms, the gap is 24400 and the
        // player seeks.
        if (kotlin.math.abs(player.currentPosition - viewState.currentTime) > thresholdMs) {
            player.seekTo(viewState.currentTime)
        }
    }
}

@Composable
private fun ProductIcon(
    modifier: Modifier = Modifier,
    resId: Int,
    contentDescription: String,
    onClick: () -> Unit
) {
    // The whole 48 dp circle is the touch target. Tint is Unspecified, so the drawable keeps its
    // own colors.
    Box(
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(colorResource(R.color.gray_20))
            .clickable { onClick() }
    ) {
        Icon(
            painter = painterResource(resId),
            contentDescription = contentDescription,
            modifier = Modifier.align(Alignment.Center),
            tint = Color.Unspecified
        )
    }
}

@Composable
private fun ProductControls(
    isExpanded: Boolean,
    isMuted: Boolean,
    onToggleExpand: () -> Unit,
    onCloseClick: () -> Unit,
    onToggleMute: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
    ) {
        // The icon and its description both switch on isExpanded, so the button changes together
        // with the resize mode set in ProductVideoSurface.
        ProductIcon(
            resId = if (isExpanded) {
                R.drawable.ic_video_fit
            } else {
                R.drawable.ic_video_fill
            },
            contentDescription = stringResource(
                if (isExpanded) R.string.video_fit else R.string.video_fill
            ),
            onClick = onToggleExpand
        )

        ProductIcon(
            modifier = Modifier
                .padding(start = 40.dp, end = 40.dp),
            resId = R.drawable.ic_close_video,
            contentDescription = stringResource(R.string.close),
            onClick = onCloseClick
        )

        // When muted, the button shows the ic_audio_on icon with the audio_on label. When not
        // muted, it shows ic_audio_mute with the audio_off label.
        ProductIcon(
            resId = if (isMuted) R.drawable.ic_audio_on else R.drawable.ic_audio_mute,
            contentDescription = stringResource(
                if (isMuted) R.string.audio_on else R.string.audio_off
            ),
            onClick = onToggleMute
        )
    }

    // The Spacer is emitted into the caller's Box beside the Row, not inside it. With no
    // alignment, it sits at the Box's top-start corner.
    Spacer(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth(),
    )
}

@Composable
private fun ProductTimeline(
    rewindPercent: Float,
    onRewind: (Float) -> Unit,
    isExpanded: Boolean,
    duration: Long,
    currentTime: Long,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier) {
        // In expanded mode both time labels are hidden and the slider is disabled with a
        // transparent thumb, so only a thin progress bar is left at the top.
        if (!isExpanded) {
            ProductTimeText(
                text = formatTime(currentTime),
                modifier = Modifier
                    .padding(end = 4.dp)
                    .align(Alignment.CenterVertically)
            )
        }

        // The value uses the Slider's default 0..1 range, and each drag step sends the raw
        // fraction as RewindCurrentTime. The player only moves once the state's currentTime
        // changes enough to trigger the seek check in ProductVideoSurface.
        Slider(
            value = rewindPercent,
            onValueChange = { onRewind(it) },
            modifier = Modifier.weight(1f),
            enabled = !isExpanded,
            colors = SliderDefaults.colors(
                thumbColor = colorResource(R.color.white),
                disabledThumbColor = colorResource(R.color.transparent),
                activeTrackColor = colorResource(R.color.white),
                inactiveTrackColor = colorResource(R.color.white).copy(alpha = 0.5f),
                disabledActiveTrackColor = colorResource(R.color.white),
                disabledInactiveTrackColor = colorResource(R.color.white).copy(alpha = 0.5f),
            )
        )

        if (!isExpanded) {
            ProductTimeText(
                text = formatTime(duration),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .align(Alignment.CenterVertically)
            )
        }
    }
}

@Composable
private fun ProductTimeText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = AppTypography.Caption.regular.copy(
            color = colorResource(R.color.white).copy(alpha = 0.8f),
            fontSize = 10.sp,
            fontFeatureSettings = "tnum",
            lineHeight = 14.sp
        )
    )
}

@Composable
private fun LifecycleDisposableEffect(
    player: Player,
    listener: Player.Listener
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val systemUiController = rememberSystemUiController()
    // Both casts throw a ClassCastException unless the hosting context is an AppCompatActivity
    // that also implements ActivityHost.
    val activity = LocalContext.current as AppCompatActivity
    val host = activity as ActivityHost
    // The effect is keyed on the lifecycle owner, so a new owner gets the observer re-registered
    // and the old registration is removed in onDispose.
    DisposableEffect(lifecycleOwner) {
        var resumePlayback = false
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Pauses when the screen goes to the background and on return resumes only if it
                // was playing before.
                Lifecycle.Event.ON_PAUSE -> {
                    // playWhenReady is read before pause(), because pause() sets it to false and
                    // the original value would be lost.
                    resumePlayback = player.playWhenReady
                    player.pause()
                }
                Lifecycle.Event.ON_RESUME -> if (resumePlayback) player.play()
                // The listener is detached on ON_DESTROY, and the player itself is released
                // separately by the effect below.
                Lifecycle.Event.ON_DESTROY -> player.removeListener(listener)
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // The effect is keyed on the remembered player, so release() runs once, when this composable
    // leaves composition. Any later use of that player instance happens after it has been
    // released.
    DisposableEffect(player) {
        onDispose { player.release() }
    }
}

/**
 * For example, 125000 ms is 125 s, which gives seconds 5 and minutes 2, so the result is "02:05".
 * Minutes wrap at 60 and hours are dropped, so 3725000 ms also gives "02:05".
 */
private fun formatTime(millis: Long): String {
    val seconds = (millis / 1000) % 60
    val minutes = (millis / 1000 / 60) % 60
    return "%02d:%02d".format(minutes, seconds)
}
