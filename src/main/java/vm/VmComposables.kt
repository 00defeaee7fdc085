/*
 * Holds prebuilt composable lambdas: two centered black headline labels meant for a Row, and two
 * AddressContent renderings whose callbacks do nothing.
 */
package vm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import textstyles.HeadlineTextStyles
import uz.uzum.app.R

/**
 * Centered show_address label in the emphasis title style recolored black; its RowScope receiver
 * means it can only be invoked inside a Row.
 */
internal val showAddressContent: @Composable
	(RowScope.() -> Unit) = {
	val text = stringResource(id = R.string.show_address)
	val style =
		HeadlineTextStyles.TitleStyleSet.emphasis.copy(
			color = colorResource(id = R.color.black),
		)
	Text(text = text, textAlign = TextAlign.Center, style = style)
}

/**
 * Styled exactly like showAddressContent and differs only in using the update string resource.
 */
internal val updateContent: @Composable
	(RowScope.() -> Unit) = {
	val text = stringResource(id = R.string.update)
	val style =
		HeadlineTextStyles.TitleStyleSet.emphasis.copy(
			color = colorResource(id = R.color.black),
		)
	Text(text = text, textAlign = TextAlign.Center, style = style)
}

/**
 * Renders AddressContent with fixed sample text, two zero numbers and an empty string, so neither
 * action nor marker taps have any effect.
 */
internal val addressInfoContent: @Composable
	(() -> Unit) = {
	AddressContent(
		addressDetails =
			AddressDetailsItem(
				addressDetailsInfo =
					"г. Примерск, Центральный район, ул. Образцовая, д. 1, кв./офис 2, подьезд 1, этаж 3, домофон 123",
				addressLabel = "“На кольце спорткомплекса, рядом с подземным переходом”",
				toolTipInfo = "Доставим завтра, бесплатно",
				0.0,
				0.0,
				"",
			),
		action = NoOpAction,
		onMarkerClick = NoOpCallback,
	)
}

/**
 * Takes the shared AddressDetailsDefault instead of inline values, and ignores both actions.
 */
internal val secondaryContent: @Composable
	(() -> Unit) = {
	AddressContent(
		addressDetails = AddressDetailsDefault,
		action = NoOpHandler,
		onMarkerClick = NoOpRunnable,
	)
}
