/*
 * Renders a popup's action buttons as a vertical stack, colouring each one from the theme entry
 * for its style. When the button list is empty or the theme is null, nothing is drawn. A thin
 * divider can appear between buttons, depending on the style of the button above it. A click hands
 * the tapped button model back through onButtonClick.
 */
package app.popup2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.model2.ButtonVariant
import app.ui.textstyle.TextStyles16

import ru.mivevik.data.models.popup.data.button.PopupDataButtonModel
import ru.mivevik.data.models.popup.theme.PopupThemeButtonModel

import uz.uzum.app.R

@Composable
fun PopupButtons(buttons: List<PopupDataButtonModel>, model: PopupThemeButtonModel?, onButtonClick: (PopupDataButtonModel) -> Unit) {
    // Both a non-empty list and a theme are required, so a popup with no theme shows no buttons at
    // all.
    if(buttons.isNotEmpty() && model != null) {
        Column(
            Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.Start
        ) {
            // Holds the button drawn in the previous pass, so the first button never gets a
            // divider.
            var previousButton: PopupDataButtonModel? = null
            for (it in buttons) {
                // Separator after every non-primary button
                if(previousButton?.style != null && previousButton.style != ButtonVariant.PRIMARY) {
                    // Drawn only when the previous button is not PRIMARY. For example, styles
                    // [ALTERNATIVE, PRIMARY, CONTEXTUAL] give a divider before PRIMARY but none
                    // before CONTEXTUAL. The padding comes before the background, so there is an
                    // 8dp gap and then a 0.5dp gray line.
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)
                            .background(colorResource(R.color.gray_dk40))
                            .height(0.5.dp)
                    )
                }
                // Elevation is zero in both states, so the button stays flat. The theme's
                // background int is wrapped as an ARGB Color, falling back to colorTextBlack when
                // the theme has no colour for this style.
                Button(
                    onClick = { onButtonClick(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .height(48.dp),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                    colors = ButtonDefaults.textButtonColors(backgroundColor = getButtonColor(it.style, model)?.let { c -> Color(c) } ?: colorResource(R.color.colorTextBlack)),
                ) {
                    // The text colour comes from the theme in the same way, with the same
                    // colorTextBlack fallback.
                    Text(
                        text = it.text,
                        color = getButtonTextColor(it.style, model)?.let { c -> Color(c) } ?: colorResource(R.color.colorTextBlack),
                        style = TextStyles16.body.copy(fontSize = 15.sp),
                    )
                }
                // Set after drawing, so the next pass sees this button when deciding on a divider.
                previousButton = it
            }
        }
    }
}

/**
 * Returns the theme's background colour int for the given variant, or null if the model or that
 * variant's entry is null. Because `when` is an expression with no else, a new ButtonVariant needs
 * a branch here before it compiles.
 */
fun getButtonColor(type: ButtonVariant, model: PopupThemeButtonModel?): Int? {
    return when (type) {
        ButtonVariant.PRIMARY -> model?.primary?.background
        ButtonVariant.ALTERNATIVE -> model?.alternative?.background
        ButtonVariant.CONTEXTUAL -> model?.contextual?.background
    }
}

/**
 * Same lookup as getButtonColor, but reads each entry's text colour instead of its background.
 */
fun getButtonTextColor(type: ButtonVariant, model: PopupThemeButtonModel?): Int? {
    return when (type) {
        ButtonVariant.PRIMARY -> model?.primary?.color
        ButtonVariant.ALTERNATIVE -> model?.alternative?.color
        ButtonVariant.CONTEXTUAL -> model?.contextual?.color
    }
}
