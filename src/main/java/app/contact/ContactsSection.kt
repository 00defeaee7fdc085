/*
 * Builds the list of contact options and lays them out in a horizontally scrolling row, spaced 36
 * dp apart. Instagram and Telegram always appear, while the support chat and the dialer depend on
 * flags. Every entry's action gets the same onContactOpened callback, which runs after that action
 * starts its activity.
 */
package app.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import uz.uzum.app.R

@Composable
fun ContactsSection(
    modifier: Modifier = Modifier,
    showChat: Boolean = false,
    showDialer: Boolean = false,
    onContactOpened: () -> Unit = NoOpAction
) {
    val context = LocalContext.current
    // Rebuilt on each recomposition; nothing here is remembered.
    val list = ArrayList<Contact>()
    list.add(
        Contact(
            logoId = R.drawable.ic_logo_instagram,
            titleId = R.string.instagram,
            onClick = OpenInstagramAction(context, onContactOpened)
        )
    )
    list.add(
        Contact(
            logoId = R.drawable.ic_logo_telegram,
            titleId = R.string.telegram,
            onClick = OpenTelegramAction(context, onContactOpened)
        )
    )
    // Inserted at index 0, so with both flags set the order is chat, Instagram, Telegram, dialer.
    if (showChat) {
        list.add(
            0,
            Contact(
                logoId = R.drawable.ic_logo_support,
                titleId = R.string.online_chat,
                onClick = OpenSupportChatAction(context, onContactOpened)
            )
        )
    }
    if (showDialer) {
        list.add(
            Contact(
                logoId = R.drawable.ic_logo_dialer,
                titleId = R.string.make_phone_call,
                onClick = OpenDialerAction(context, onContactOpened)
            )
        )
    }
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(36.dp)
    ) {
        // Each Contact is drawn by ContactItemRow, in list order.
        items(list) { item ->
            ContactItemRow(item)
        }
    }
}
