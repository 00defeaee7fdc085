/*
 * Draws the checkout's delivery-point section in Compose: a heading, then either the chosen pickup
 * point's details or a prompt to pick one on the map, then a select or update button.
 * DeliveryPointSection is the entry point and holds no state. It passes isPickUp to
 * DeliveryPointContent, which chooses between DeliveryAddressCard and the prompt text. It passes
 * the same flag to the button as isUpdate, so a single boolean keeps the content and the button
 * label in step.
 */
package app.checkout3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.testTag
import app.ui.textstyle.TextStyles14
import app.visibility.trackShown
import delivery.method.DeliveryType
import uz.uzum.app.R

@Composable
fun DeliveryPointContent(
    modifier: Modifier,
    isPickUp: Boolean,
    showPostamat: Boolean,
    deliveryType: DeliveryType?,
    address: String?,
    title: String?
) {
    // True shows the stored point's details; false shows the prompt to choose a point on the map.
    when (isPickUp) {
        true -> {
            DeliveryAddressCard(
                modifier = modifier,
                deliveryType = deliveryType,
                address = address,
                title = title
            )
        }

        false -> {
            // добавляет пробел в начале и в конце текста
            val postamatText = if (showPostamat) " ${stringResource(R.string.or_postamat)} " else " "
            Text(
                text = stringResource(R.string.select_delivery_point_on_map, postamatText),
                modifier = modifier,
                style = TextStyles14.body.copy(
                    color = colorResource(id = R.color.gray_dk40),
                    fontSize = 13.sp,
                    lineHeight = 16.sp
                ),
            )
        }
    }
}

@Composable
fun ChooseDeliveryPointButton(
    modifier: Modifier,
    isUpdate: Boolean,
    onClick: () -> Unit
) {
    // Height is a fixed 40dp and width is full. Elevation is zero both at rest and when pressed,
    // so the button stays flat. The test tag lets UI tests find it.
    Button(
        modifier = modifier
            .height(40.dp)
            .fillMaxWidth()
            .testTag("choose_delivery_point"),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.gray_lt48),
            contentColor = colorResource(id = R.color.gray_dk40)
        ),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        onClick = onClick
    ) {
        // With isUpdate true the label reads update, otherwise select.
        Text(
            text = stringResource(id = if (isUpdate) R.string.update else R.string.select),
            style = TextStyles14.bodyBold.copy(fontSize = 15.sp)
        )
    }
}

@Composable
fun DeliveryPointSection(
    isPickUp: Boolean,
    showPostamat: Boolean,
    address: String?,
    title: String?,
    deliveryType: DeliveryType?,
    onSelectClick: () -> Unit,
    openMapShown: () -> Unit
) {
    // The column has 16dp padding on every side. Each child after the heading adds its own 16dp
    // top padding for spacing.
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        DeliveryAddressTitle()
        DeliveryPointContent(
            modifier = Modifier.padding(top = 16.dp),
            isPickUp = isPickUp,
            showPostamat = showPostamat,
            deliveryType = deliveryType,
            address = address,
            title = title,
        )
        // isUpdate is fed from isPickUp, so the label becomes update once a pickup point exists.
        // trackShown gets 50 and the address hash, or 0 when the address is null, and calls
        // openMapShown from its callback.
        ChooseDeliveryPointButton(
            modifier = Modifier
                .padding(top = 16.dp)
                .trackShown(50, address?.hashCode() ?: 0) { openMapShown() },
            isUpdate = isPickUp, onClick = onSelectClick
        )
    }
}

@Composable
fun DeliveryAddressTitle() {
    Text(
        text = stringResource(id = R.string.delivery_address),
        style = TextStyles14.title.copy(
            color = colorResource(id = R.color.gray_dk40),
            fontSize = 16.sp
        ),
    )
}

/**
 * Used for both the address and the title lines, so the two share one style and one test tag.
 */
@Composable
fun SelectedPointAddress(address: String) {
    Text(
        text = address,
        modifier = Modifier
            .padding(top = 8.dp)
            .testTag("selected_point_address"),
        style = TextStyles14.body.copy(
            color = colorResource(id = R.color.gray_dk40),
            fontSize = 13.sp,
            lineHeight = 16.sp
        ),
    )
}

@Composable
fun DeliveryAddressCard(
    modifier: Modifier,
    deliveryType: DeliveryType?,
    address: String?,
    title: String?
) {
    // The icon has no content description and sits left of the text column, with an 8dp gap.
    Row(modifier = modifier) {
        Icon(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(18.dp),
            painter = painterResource(R.drawable.ic_delivery_address),
            contentDescription = null,
        )
        Column {
            // Each line is drawn only when its value is non-null. If all three are null, the card
            // shows just the icon.
            if (deliveryType != null) DeliveryPointTypeLabel(deliveryType)
            if (address != null) SelectedPointAddress(address)
            if (title != null) SelectedPointAddress(title)
        }
    }
}

@Composable
fun DeliveryPointTypeLabel(deliveryType: DeliveryType) {
    // Only POSTAMAT gets its own label; every other type falls back to delivery_point.
    val labelRes = when (deliveryType) {
        DeliveryType.POSTAMAT -> R.string.delivery_point_postamat
        else -> R.string.delivery_point
    }
    Text(
        text = stringResource(labelRes),
        style = TextStyles14.caption.copy(
            color = colorResource(R.color.gray_dk40),
            fontSize = 13.sp,
            lineHeight = 16.sp
        ),
    )
}
