package mobile.actions.ui

import actions.ActionType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mobile.actions.MobileActionsModel

/** A bottom sheet of mobile actions; a tapped action goes to [onActionClick] as [ActionType.Click]. */
class MobileActionsSheet : BottomSheetDialogFragment() {

    lateinit var onActionClick: (ActionType, MobileActionsModel) -> Unit
}
