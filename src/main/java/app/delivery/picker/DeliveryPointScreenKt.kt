/*
 * Renders a card describing one delivery point: a centered icon, the address with a caption for
 * its type, optional phone and notes rows, and, when the point is picked, two full-width buttons.
 * DeliveryPointDetails is the entry point. It hands fields of the DeliveryPoint to
 * DeliveryPointCard and DeliveryPointContact and routes the two callbacks: onCloseClick fires from
 * the card's chevron and from the change button, while onDeliveryPointPicked fires only from the
 * pick button. None of these composables keeps state, so every recomposition rebuilds the view
 * from its parameters.
 */
package app.delivery.picker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ru.mivevik.feature.delivery.map.domain.model.DeliveryPoint
import uz.uzum.app.R
import app.ui.textstyle.TextStyles14
import delivery.method.DeliveryType

/**
 * When isPicked is false, only the card and the contact rows are shown. When it is true, the pick
 * button and then the change button are added below them.
 */
@Composable
fun DeliveryPointDetails(
    deliveryPoint: DeliveryPoint,
    isPicked: Boolean,
    onCloseClick: () -> Unit,
    onDeliveryPointPicked: () -> Unit
) {

    // Only the top corners are rounded, with a 16dp radius. The bottom corners stay square, and
    // the 4dp top padding keeps the 8dp shadow from being clipped at the top edge.
    Surface(
        modifier = Modifier
            .padding(top = 4.dp)
            .testTag("DeliveryPointDetails"),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        elevation = 8.dp
    ) {
        Box {
            Column {
                DeliveryPointCard(
                    type = deliveryPoint.type,
                    address = deliveryPoint.address,
                    onClick = onCloseClick
                )
                // This can add no rows at all when the point has no usable contact data.
                DeliveryPointContact(deliveryPoint)
                // Both buttons share this one check, so they always appear or disappear together.
                if (isPicked) {
                    // The pick button is 40dp high with 10dp below it, and the change button is
                    // 48dp with 8dp below it. Column order places the pick button above.
                    PickDeliveryPointButton(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp, bottom = 10.dp)
                            .height(40.dp)
                            .fillMaxWidth(),
                        onClick = onDeliveryPointPicked
                    )
                    // This reuses onCloseClick, so tapping it has the same effect as the chevron
                    // in the card.
                    ChangeDeliveryPointButton(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                            .height(48.dp)
                            .fillMaxWidth(),
                        onClick = onCloseClick
                    )
                }
            }
        }
    }
}

@Composable
fun ChangeDeliveryPointButton(modifier: Modifier, onClick: () -> Unit) {
    // The background is transparent and elevation is 0dp both at rest and when pressed, so the
    // button has no fill or shadow.
    Button(
        onClick = { onClick() },
        modifier = modifier.testTag("change_delivery_point"),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
    ) {

    }
}

@Composable
fun DeliveryPointCard(
    type: DeliveryType,
    address: String,
    onClick: () -> Unit
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // Four references tie the icon, address, type caption and chevron to each other through
        // constraints rather than nesting.
        val (icon, addressRef, typeRef, endIcon) = createRefs()

        // Linking start and end to the parent centers the icon horizontally. Unspecified tint
        // keeps the drawable's own colors.
        Icon(
            painter = painterResource(R.drawable.ic_draggable), null, Modifier.constrainAs(icon) {
                top.linkTo(parent.top, margin = 8.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            tint = Color.Unspecified
        )

        Text(
            text = address,
            style = TextStyles14.body.copy(
                color = colorResource(id = R.color.gray_dk40),
                fontSize = 15.sp
            ),
            modifier = Modifier
                .constrainAs(addressRef) {
                    top.linkTo(icon.bottom, margin = 8.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(endIcon.start)
                    // With fillToConstraints, the width spans from 16dp off the parent's start to
                    // the chevron's start. Long addresses therefore wrap instead of running under
                    // the chevron.
                    width = Dimension.fillToConstraints
                }
                .testTag("delivery_point_address")
        )

        // Postamats get their own caption, every other point type shares the generic one
        Text(
            text = stringResource(
                when (type) {
                    DeliveryType.POSTAMAT -> R.string.delivery_point_postamat
                    else -> R.string.delivery_point
                }
            ),
            style = TextStyles14.body.copy(
                color = colorResource(id = R.color.gray_lt8),
                fontSize = 13.sp,
                lineHeight = 16.sp
            ),
            modifier = Modifier.constrainAs(typeRef) {
                // The caption takes the address's horizontal edges. Its bottom link, with a 9dp
                // margin, is what sets the layout's height, so the height is the icon plus the
                // margins, address and caption plus 9dp.
                top.linkTo(addressRef.bottom, margin = 4.dp)
                start.linkTo(addressRef.start)
                end.linkTo(addressRef.end)
                bottom.linkTo(parent.bottom, margin = 9.dp)
                width = Dimension.fillToConstraints
            }
        )

        // The chevron is pinned 12dp from the top and 4dp from the end, independent of the text.
        // It carries the card's only click handler.
        IconButton(onClick = onClick, modifier = Modifier.constrainAs(endIcon) {
            top.linkTo(parent.top, margin = 12.dp)
            end.linkTo(parent.end, margin = 4.dp)
        }) {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right), null
            )
        }
    }
}

@Composable
fun DeliveryPointContact(deliveryPoint: DeliveryPoint) {
    val context = LocalContext.current

    LazyColumn {
        val contactDetails = deliveryPoint.contactDetails
        // A null contactDetails gives an empty list. Each field is checked on its own, so either
        // row can appear alone, and strings of only whitespace count as absent.
        if (contactDetails != null) {
            val phoneNumber = contactDetails.phoneNumber
            if (!phoneNumber.isNullOrBlank()) {
                item {
                    DeliveryPointInfoRow(
                        iconRes = R.drawable.ic_delivery_point_contact,
                        text = phoneNumber
                    )
                }
            }

            val notes = contactDetails.notes
            if (!notes.isNullOrBlank()) {
                item {
                    DeliveryPointInfoRow(
                        iconRes = R.drawable.ic_delivery_point_note,
                        text = notes
                    )
                }
            }
        }
    }
}

@Composable
fun DeliveryPointInfoRow(
    iconRes: Int,
    text: String
) {
    // Each row has 16dp side padding and 10dp top padding. The icon keeps its natural colors, and
    // the text starts 9.5dp after it and fills the remaining width.
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp)
    ) {
        Icon(painter = painterResource(id = iconRes), contentDescription = null, tint = Color.Unspecified)

        Text(
            text = text,
            style = TextStyles14.body.copy(
                color = colorResource(id = R.color.gray_dk40),
                fontSize = 13.sp,
                lineHeight = 16.sp
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 9.5.dp)
        )
    }
}

@Composable
fun PickDeliveryPointButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // This button has a dark gray background with white content and no elevation. The test tag
    // lets UI tests find it.
    Button(
        onClick = onClick,
        modifier = modifier.testTag("DeliveryPointPickButton"),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.gray_dk32),
            contentColor = colorResource(id = R.color.white)
        )
    ) {

    }
}
