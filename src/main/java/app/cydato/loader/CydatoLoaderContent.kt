/*
 * Renders a full-screen loader screen driven by a CydatoLoaderState. It sends Load once on entry,
 * and when the request state becomes Success it forwards the url through OpenCydatoLimit. The
 * column stacks a close button, a status block and a row of state-dependent actions. Each of them
 * reads the same requestState and sends every user action back through the single onEvent
 * callback. LoaderStatusText picks the texts and an optional icon per state, and LoaderProgress
 * turns that icon into either a static image or a looping animation.
 */
package app.cydato.loader

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import cydato.loader.CydatoEvent
import cydato.loader.CydatoLoaderState
import textstyles.HeadlineTextStyles
import textstyles.SubtitleTextStyles
import uz.uzum.app.R

@Composable
fun CydatoLoaderContent(
    viewState: CydatoLoaderState,
    onEvent: (CydatoEvent) -> Unit,
) {
    // Requests the loader state once when the screen enters composition.
    LaunchedEffect(Unit) {
        onEvent(CydatoEvent.Load)
    }
    // Runs once when Success first enters composition. Because the key is Unit, a different url
    // arriving while the state stays Success does not fire it again. If the state leaves Success
    // and returns, the effect re-enters composition and OpenCydatoLimit is sent again.
    if (viewState.requestState is CydatoLoaderState.RequestState.Success) {
        LaunchedEffect(Unit) {
            // The url comes from the viewState captured at the composition where this effect
            // launched. Later recompositions do not restart the effect, so it never re-reads a
            // newer Success value.
            onEvent(CydatoEvent.OpenCydatoLimit((viewState.requestState as CydatoLoaderState.RequestState.Success).url))
        }
    }
    // No vertical arrangement is set, so the children pack at the top of the white screen rather
    // than being centred.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // onEvent is passed straight through as onClose; LoaderCloseButton only ever sends Close
        // through it.
        LoaderCloseButton(
            onClose = onEvent
        )
        LoaderStatusText(viewState.requestState)
        // This fixed 24dp gap is laid out even in states where LoaderActions draws nothing.
        Spacer(modifier = Modifier.height(24.dp))
        LoaderActions(viewState.requestState, onEvent)
    }
}

/**
 * Draws a 44dp-tall full-width bar with a cross icon at its top-end corner; tapping the icon sends
 * Close.
 */
@Composable
fun LoaderCloseButton(
    onClose: (CydatoEvent) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
    ) {
        // Padding comes before clickable in the chain, so the 8dp margin is not tappable. The
        // unbounded 22dp ripple is drawn beyond the icon's own bounds.
        Icon(
            painter = painterResource(R.drawable.ic_close_cross),
            contentDescription = null,
            tint = colorResource(R.color.black_content),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
                .clickable(remember { MutableInteractionSource() }, ripple(bounded = false, radius = 22.dp)) {
                    onClose(CydatoEvent.Close)
                },
        )
    }
}

/**
 * Destructures a Triple of title, message and drawable id chosen from the state. A null id is what
 * makes LoaderProgress show the animation instead of an image.
 */
@Composable
fun LoaderStatusText(requestState: CydatoLoaderState.RequestState) {
    // Any state other than Failure or Banned, Success included, falls to the loading texts with a
    // null icon. That keeps the looping animation on screen while OpenCydatoLimit is handled.
    val (title, message, iconRes) = when (requestState) {
        is CydatoLoaderState.RequestState.Failure -> Triple(
            stringResource(R.string.cydato_loader_failure_title),
            stringResource(R.string.cydato_loader_failure_message),
            R.drawable.ic_cydato_loader_failure,
        )
        is CydatoLoaderState.RequestState.Banned -> Triple(
            stringResource(R.string.cydato_loader_blocked_title),
            stringResource(R.string.cydato_loader_blocked_message),
            R.drawable.ic_cydato_loader_blocked,
        )
        else -> Triple(
            stringResource(R.string.cydato_loader_load_title),
            stringResource(R.string.cydato_loader_load_message),
            null,
        )
    }

    Column {
        LoaderProgress(icon = iconRes)
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            style = SubtitleTextStyles.emphasis,
            textAlign = TextAlign.Center,
        )
        Text(
            text = message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp),
            style = HeadlineTextStyles.bold,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Both branches are forced square by aspectRatio(1f) inside a box inset 48dp on each side. On a
 * 360dp-wide screen, for example, the graphic is 360 - 96 = 264dp on each side.
 */
@Composable
fun LoaderProgress(icon: Int?) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 48.dp)
            .padding(top = 32.dp),
    ) {
        if (icon != null) {
            // Coil takes the drawable resource id as its data. The crossfade fades the image in
            // once it is decoded, so switching between Failure and Banned can briefly show a blank
            // square.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(icon)
                    .crossfade(true)
                    .build(),
                contentDescription = "cydato loader",
                modifier = Modifier.aspectRatio(1f),
                contentScale = ContentScale.FillWidth,
            )
        } else {
            // The composition stays null until the raw resource is parsed, and LottieAnimation
            // draws nothing until then.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.cydato_loader))
            // Loops until the state becomes Failure or Banned, which removes this branch from
            // composition.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.aspectRatio(1f),
                iterations = LottieConstants.IterateForever,
            )
        }
    }
}

/**
 * Shows buttons only for Banned and Failure; in every other state it contributes nothing to the
 * layout.
 */
@Composable
fun LoaderActions(
    requestState: CydatoLoaderState.RequestState,
    onEvent: (CydatoEvent) -> Unit,
) {
    when (requestState) {
        is CydatoLoaderState.RequestState.Banned -> {
            // Banned offers only a way back, sending Close, with no retry option.
            Button(
                onClick = { onEvent(CydatoEvent.Close) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 16.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.colorPrimary),
                    contentColor = Color.White,
                ),
            ) {
                Text(text = stringResource(R.string.cydato_loader_return_market_button))
            }
        }
        is CydatoLoaderState.RequestState.Failure -> {
            Column {
                // Sends Retry; what state follows is decided by whoever handles the event.
                Button(
                    onClick = { onEvent(CydatoEvent.Retry) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .padding(horizontal = 16.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(R.color.colorPrimary),
                        contentColor = Color.White,
                    ),
                ) {
                    Text(text = stringResource(R.string.cydato_loader_refresh_button))
                }
                // The 10dp top gap sits inside the 48dp height, because padding follows height in
                // the modifier chain.
                TextButton(
                    onClick = { onEvent(CydatoEvent.Close) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .padding(horizontal = 16.dp)
                        .padding(top = 10.dp),
                ) {
                    Text(text = stringResource(R.string.cydato_loader_return_market_button))
                }
            }
        }
        else -> Unit
    }
}
