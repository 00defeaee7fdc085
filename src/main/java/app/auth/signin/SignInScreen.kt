/*
 * Lays out a sign-in screen. SignInScaffold passes the toolbar parameters to LabeledButton, which
 * draws a white top bar with optional back and close buttons around a centered title. It passes
 * the body parameters to InfoCard, which draws a white card with a heading, optional descriptions
 * and caller content. The caller owns the SnackbarHostState that SnackbarHostScreen reads.
 */
package app.auth.signin

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.typography.bodyStyle
import app.typography.headingStyle
import uz.uzum.app.R

/**
 * The title and back-button test tag are required even though onBack may be null; with a null
 * onBack no button is drawn, so the tag goes unused.
 */
@Composable
fun SignInScaffold(
    @StringRes toolbarTitle: Int = R.string.sign_in,
    @StringRes title: Int,
    @StringRes description: Int? = null,
    annotatedDescription: AnnotatedString? = null,
    backButtonTestTag: String,
    snackbarHostState: SnackbarHostState,
    onBack: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
    bottomContent: @Composable BoxScope.() -> Unit
) {
    Scaffold(
        topBar = {
            LabeledButton(
                text = toolbarTitle,
                testTag = backButtonTestTag,
                onClick = onBack,
                onClose = onClose
            )
        },
        content = {
            InfoCard(
                title = title,
                description = description,
                annotatedDescription = annotatedDescription,
                content = content,
                bottomContent = bottomContent
            )
        }
    )

    // The snackbar host is drawn over the scaffold instead of in its snackbarHost slot
    SnackbarHostScreen(snackbarHostState)
}

/**
 * When both annotatedDescription and description are given, both are shown, annotated one first,
 * each 12dp below the item above it.
 */
@Composable
fun InfoCard(
    @StringRes title: Int,
    @StringRes description: Int? = null,
    annotatedDescription: AnnotatedString? = null,
    content: @Composable ColumnScope.() -> Unit,
    bottomContent: @Composable BoxScope.() -> Unit
) {
    // Padding covers the sides and top only, so bottomContent can align itself to the bottom edge
    // through its BoxScope.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white))
            .padding(start = 16.dp, top = 32.dp, end = 16.dp)
    ) {
        Column {
            Text(
                text = stringResource(id = title),
                style = headingStyle.copy(fontSize = 24.sp)
            )

            annotatedDescription?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 12.dp),
                    style = bodyStyle
                )
            }

            description?.let {
                Text(
                    text = stringResource(id = it),
                    modifier = Modifier.padding(top = 12.dp),
                    style = bodyStyle
                )
            }

            // Caller content follows the descriptions in the same column with no spacing added.
            content()
        }

        // bottomContent is a sibling of the column in the box, so it overlaps the column unless it
        // aligns itself elsewhere.
        bottomContent()
    }
}

/**
 * All children share one full-width Box, so the title stays centered whichever side buttons are
 * present.
 */
@Composable
fun LabeledButton(
    @StringRes text: Int,
    modifier: Modifier = Modifier,
    testTag: String,
    onClick: (() -> Unit)?,
    onClose: (() -> Unit)?
) {
    TopAppBar(
        modifier = modifier,
        backgroundColor = colorResource(id = R.color.white),
        elevation = 0.dp
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            ActionButtonContent(onClick = onClick, testTag = testTag)

            TitleTextContent(textRes = text)

            // The close button is wrapped in a Box only so it can be aligned to CenterEnd inside
            // the centered parent.
            if (onClose != null) {
                Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                    ClickableButtonContent(onClick = onClose)
                }
            }
        }
    }
}

/**
 * Each snackbar becomes a 48dp-high bar inset 32dp on every side, with corners rounded to 20
 * percent of its size.
 */
@Composable
fun SnackbarHostScreen(hostState: SnackbarHostState) {
    SnackbarHost(hostState = hostState) {
        Snackbar(
            modifier = Modifier
                .padding(32.dp)
                .height(48.dp),
            shape = RoundedCornerShape(20)
        ) {
            // The message is read from the host state rather than the lambda's data parameter, and
            // it is empty when no snackbar is current.
            Text(text = hostState.currentSnackbarData?.message.orEmpty())
        }
    }
}
