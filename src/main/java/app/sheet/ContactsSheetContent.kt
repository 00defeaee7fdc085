/*
 * Renders the contacts section inside a sheet host. Closing the section dismisses the hosting
 * fragment. The divider appears only when showDivider and isExpanded are both true.
 */
package app.sheet

import androidx.compose.runtime.Composable
import app.contact.ContactsSection
import app.ui.sheet.BottomSheetHost

@Composable
fun ContactsSheetContent(fragment: ContactsSheet) {
    BottomSheetHost {
        ContactsSection(
            onClose = { fragment.dismissAllowingStateLoss() },
            showDivider = fragment.showDivider && fragment.isExpanded,
            showCloseButton = fragment.showClose,
        )
    }
}
