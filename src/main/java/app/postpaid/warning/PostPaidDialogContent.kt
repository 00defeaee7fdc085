/*
 * Shows the warning with the sheet's message, and confirming dismisses that same sheet.
 */
package app.postpaid.warning

import androidx.compose.runtime.Composable

@Composable
internal fun PostPaidDialogContent(
    dialog: PostPaidDisabledWarningSheet
) {
    PostPaidDisabledWarning(
        message = dialog.message,
        onConfirm = DismissSheetAction(dialog)
    )
}
